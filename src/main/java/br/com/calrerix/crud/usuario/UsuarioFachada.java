/*
 * Service layer for users between the page actions and IUsuarioManager. Lookups and updates go
 * straight to the manager, while the two login checks live here. Both check methods look the user
 * up by login and test the password with senhaValida, and both treat a missing stored password as
 * its own case.
 */
package br.com.calrerix.crud.usuario;

import com.arch.crud.fachada.CrudFacade;
import com.arch.user.IUser;
import com.arch.user.UserInformation;

import java.util.Collection;

import javax.inject.Inject;

public class UsuarioFachada extends CrudFacade<UsuarioEntity, IUsuarioManager> {

	private static final long serialVersionUID = 417646170048084983L;

	@Inject
	private UserInformation userInformation;

	public UsuarioEntity pesquisaLogin(final String login) {
		return getManager().pesquisaLogin(login);
	}

	public Collection<UsuarioEntity> listaTodosUsuarios() {
		return searchAll();
	}

	/**
	 * Needs a non-empty login and password and a stored digest, so a user with no password cannot
	 * log in here although senhaValida alone would pass. Each failure is a plain Exception whose
	 * message is the text to show.
	 */
	public IUser efetuaLogin(final String login, final String senha) throws Exception {
		if (login == null || login.isEmpty()) {
			throw new Exception("Login obrigatório");
		} else if (senha == null || senha.isEmpty()) {
			throw new Exception("Senha obrigatório");
		} else {
			final UsuarioEntity usuario = pesquisaLogin(login);
			if (usuario.getSenha() != null && usuario.senhaValida(senha)) {
				return usuario;
			} else {
				throw new Exception("Senha inválida !");
			}
		}
	}

	/**
	 * A user with no stored password gets "Primeiro Acesso" rather than accepting any password.
	 */
	public void validaLoginWebService(final String login, final String senha) throws Exception {
		final IUser usuario = pesquisaLogin(login);
		if (usuario.getSenha() == null) {
			throw new Exception("Primeiro Acesso");
		} else if (!usuario.senhaValida(senha)) {
			throw new Exception("Senha inválida");
		}
	}

	public void atualizaSenha(final String login, final String novaSenha) {
		getManager().atualizaSenha(login, novaSenha);
	}

	public void incluiSeNaoExistir(final String login) {
		getManager().incluiSeNaoExistir(login);
	}

	public void atualizaUltimoAcesso(final UsuarioEntity usuario) {
		getManager().atualizaUltimoAcesso(usuario.getId());
	}

}
