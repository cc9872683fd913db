/*
 * Persistence contract for users beyond generic CRUD: lookup by login, last-access and password
 * updates by id or login, and insertion only when the login is absent.
 */
package br.com.calrerix.crud.usuario;

import com.arch.crud.manager.ICrudManager;

public interface IUsuarioManager extends ICrudManager<UsuarioEntity> {

	UsuarioEntity pesquisaLogin(String login);

	void atualizaUltimoAcesso(Long idUsuario);

	void atualizaSenha(Long idUsuario, String novaSenha);

	void atualizaSenha(String login, String novaSenha);

	void incluiSeNaoExistir(String login);

	void incluiSeNaoExistir(String login, String senha);

}
