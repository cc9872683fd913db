/*
 * Sits between screens and the user manager. Lookups and password or last-access updates are
 * passed to the manager returned by getManager. efetuaLogin and validaLoginWebService check
 * credentials by loading the user by login and calling senhaValida.
 */
package br.com.calrerix.crud.usuario;

import br.com.jarch.crud.facade.CrudFacade;
import br.com.jarch.model.IUser;

import java.util.Collection;

public abstract class UsuarioBaseFachada<E extends UsuarioBaseEntity, M extends IUsuarioBaseManager<E>> extends CrudFacade<E,M> {

    /**
     * The manager's result is cast to the facade's entity type E.
     */
    @SuppressWarnings("unchecked")
    public E pesquisaLogin(final String login) {
        return (E) ((IUsuarioBaseManager<E>)this.getManager()).pesquisaLogin(login);
    }
    
    public Collection<E> listaTodosUsuarios() {
        return this.searchAll();
    }
    
    
    
    /**
     * Rejects a null or empty login or password before the lookup, then returns the entity as
     * IUser.
     */
    public IUser efetuaLogin(final String login, final String senha) throws Exception {
        if (login == null || login.isEmpty()) {
            throw new Exception("Login obrigatório");
        } 
        if (senha == null || senha.isEmpty()) {
            throw new Exception("Senha obrigatório");
        } 
        final UsuarioBaseEntity usuario = this.pesquisaLogin(login);
        if (!usuario.senhaValida(senha)) {
            throw new Exception("Senha inválida !");
        }
        return usuario;
    }

    /**
     * Checks in order: the login exists, a password is stored, the password matches. A user whose
     * stored senha is null gets "Primeiro Acesso" instead of an invalid-password error.
     */
    public void validaLoginWebService(final String login, final String senha) throws Exception {
        if (this.searchAllFilter("login", login).isEmpty()) {
            throw new Exception("Login não cadastrado");
        }
        IUser usuario = this.pesquisaLogin(login);
        if (usuario.getSenha() == null) {
            throw new Exception("Primeiro Acesso");
        }
        if (!usuario.senhaValida(senha)) {
            throw new Exception("Senha inválida");
        }
    }
    
    
    public void atualizaSenha(final String login, final String novaSenha) {
        ((IUsuarioBaseManager)this.getManager()).atualizaSenha(login, novaSenha);
    }
    
    public void incluiSeNaoExistir(final String login) {
        ((IUsuarioBaseManager)this.getManager()).incluiSeNaoExistir(login);
    }
    
    /**
     * Only the id is passed, so the manager loads its own copy of the entity by id.
     */
    public void atualizaUltimoAcesso(final E usuario) {
        ((IUsuarioBaseManager)this.getManager()).atualizaUltimoAcesso(usuario.getId());
    }
}
