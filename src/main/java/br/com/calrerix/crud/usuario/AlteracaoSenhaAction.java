/*
 * Backs a password-change page. After injection it loads the signed-in user's login and stored
 * password into the form fields. gravar validates the four fields, checks the current password
 * against the user found by login, then saves the new one and redirects to the login page. Any
 * failure, whether a validation LoginException or an error from the facade, is shown as an error
 * header message and never reaches the caller.
 */
package br.com.calrerix.crud.usuario;

import com.arch.bundle.BundleUtils;
import com.arch.crud.action.Action;
import com.arch.user.IUser;
import com.arch.user.UserInformation;
import com.arch.util.JavaScriptUtils;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Model;
import javax.inject.Inject;
import javax.security.auth.login.LoginException;

@Model
public class AlteracaoSenhaAction extends Action {

	private static final long serialVersionUID = 1L;

	@Inject
	private UserInformation userInformation;

	@Inject
	private UsuarioFachada usuarioFachada;

	private IUser usuario;

	private String login = "";
	private String senhaAtual = "";
	private String novaSenha = "";
	private String confirmaSenha = "";

	/**
	 * Runs after injection, so userInformation is set; with no signed-in user the fields stay
	 * empty strings and gravar stops at the login check.
	 */
	@PostConstruct
	private void init() {
		usuario = userInformation.get();
		if (usuario != null) {
			login = usuario.getLogin();
			senhaAtual = usuario.getSenha();
		}
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(final String login) {
		this.login = login;
	}

	public String getSenhaAtual() {
		return senhaAtual;
	}

	public void setSenhaAtual(final String senhaAtual) {
		this.senhaAtual = senhaAtual;
	}

	public String getNovaSenha() {
		return novaSenha;
	}

	public void setNovaSenha(final String novaSenha) {
		this.novaSenha = novaSenha;
	}

	public String getConfirmaSenha() {
		return confirmaSenha;
	}

	public void setConfirmaSenha(final String confirmaSenha) {
		this.confirmaSenha = confirmaSenha;
	}

	public void voltar() {
		redireciona("../login/login.jsf");
	}

	/**
	 * Checks run in a fixed order and the first failure picks the message: empty login, missing
	 * new password, missing confirmation, then a mismatch such as "abc" versus "abd". The user is
	 * only looked up once all of them pass.
	 */
	public void gravar() {
		try {
			if (login.isEmpty()) {
				throw new LoginException(BundleUtils.messageBundle("required.loginObrigatorio"));
			} else if (novaSenha == null || novaSenha.isEmpty()) {
				throw new LoginException(BundleUtils.messageBundle("required.novaSenhaObrigatorio"));
			} else if (confirmaSenha == null || confirmaSenha.isEmpty()) {
				throw new LoginException(BundleUtils.messageBundle("required.confirmaSenhaObrigatorio"));
			} else if (!novaSenha.equals(confirmaSenha)) {
				throw new LoginException(BundleUtils.messageBundle("message.confirmaSenhaDiferenteNovaSenha"));
			}

			final UsuarioEntity usuarioEntity = usuarioFachada.pesquisaLogin(login);

			if (usuarioEntity.senhaValida(senhaAtual)) {
				if (senhaAtual == null) {
					senhaAtual = "";
				}
				// The found user becomes the session user before the new password is hashed and
				// saved by login.
				userInformation.set(usuarioEntity);
				usuarioFachada.atualizaSenha(login, novaSenha);
				redireciona("../login/login.jsf");
			} else {
				throw new LoginException(BundleUtils.messageBundle("message.senhaAtualIncorreta"));
			}
		} catch (Exception ex) {
			JavaScriptUtils.showMessageHeaderError(ex);
		}
	}

}
