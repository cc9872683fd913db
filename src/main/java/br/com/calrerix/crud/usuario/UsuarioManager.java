/*
 * User persistence on top of CrudManager: lookups use the inherited filters on the login field or
 * the id. Writes either change a loaded entity or persist a new one. Each password written passes
 * through Md5Utils, the same digest that UsuarioEntity.senhaValida compares against.
 */
package br.com.calrerix.crud.usuario;

import com.arch.crud.manager.CrudManager;
import com.arch.util.Md5Utils;

import java.util.Date;

public class UsuarioManager extends CrudManager<UsuarioEntity> implements IUsuarioManager {

	@Override
	public UsuarioEntity pesquisaLogin(final String login) {
		return searchUniqueFilter("login", login);
	}

	@Override
	public void atualizaUltimoAcesso(final Long idUsuario) {
		// Neither persist nor merge is called here or in the password updates, so changes reach
		// the database only if the loaded entity is managed and its transaction commits.
		final UsuarioEntity u = searchUniqueFilterId(idUsuario);
		u.setUltimoAcesso(new Date());
	}

	@Override
	public void atualizaSenha(final Long idUsuario, final String novaSenha) {
		final UsuarioEntity u = searchUniqueFilterId(idUsuario);
		u.setSenha(Md5Utils.generate(novaSenha));
	}

	@Override
	public void atualizaSenha(final String login, final String novaSenha) {
		final UsuarioEntity u = pesquisaLogin(login);
		u.setSenha(Md5Utils.generate(novaSenha));
	}

	@Override
	public void incluiSeNaoExistir(final String login) {
		incluiSeNaoExistir(login, null);
	}

	/**
	 * An existing login is left untouched. A new user's name defaults to the login, and a null
	 * password leaves the digest null, which is the first-access state.
	 */
	@Override
	public void incluiSeNaoExistir(final String login, final String senha) {
		if (!existsFilter("login", login)) {
			final UsuarioEntity usuarioEntity = new UsuarioEntity();
			usuarioEntity.setLogin(login);
			usuarioEntity.setNome(login);
			if (senha != null) {
				usuarioEntity.setSenha(Md5Utils.generate(senha));
			}
			getEntityManager().persist(usuarioEntity);
		}
	}

}
