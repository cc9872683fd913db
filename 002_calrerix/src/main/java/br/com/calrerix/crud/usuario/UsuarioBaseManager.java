/*
 * Implements the user operations by loading an entity, by id with find or by login with a unique
 * filter, and setting fields on it. Passwords are stored as the output of Md5Utils.generate. No
 * explicit save call appears here.
 */
package br.com.calrerix.crud.usuario;

import br.com.jarch.crud.manager.CrudManager;
import br.com.jarch.util.Md5Utils;

import java.util.Date;

public abstract class UsuarioBaseManager <E extends UsuarioBaseEntity> 
        extends CrudManager<E> implements IUsuarioBaseManager<E>{

    @Override
    public E pesquisaLogin(final String login) {
        return (E) this.searchUniqueFilter("login", login);
    }

    @Override
    public void atualizaUltimoAcesso(final Long id) {
        final UsuarioBaseEntity u = (UsuarioBaseEntity) this.find(id);
        u.setUltimoAcesso(new Date());
    }

    /**
     * The by-id and by-login overloads hash the new password the same way; they differ only in how
     * the entity is found.
     */
    @Override
    public void atualizaSenha(final Long id, final String novaSenha) {
        final UsuarioBaseEntity u = (UsuarioBaseEntity) this.find(id);
        u.setSenha(Md5Utils.generate(novaSenha));
        
    }

    @Override
    public void atualizaSenha(final String login, final String novaSenha) {
        final UsuarioBaseEntity u = this.pesquisaLogin(login);
        u.setSenha(Md5Utils.generate(novaSenha));
    }
    
    /**
     * Delegates to the two-argument overload, passing "admin" as its second argument.
     */
    @Override
    public void incluiSeNaoExistir(final String login) {
        this.incluiSeNaoExistir(login, "admin");
    }
}
