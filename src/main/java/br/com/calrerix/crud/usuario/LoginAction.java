/*
 * Handles a login page. On creation it sets the tenant from the request query string. efetuaLogin
 * then checks the tenant, login and password, and looks the user up through the facade. It then
 * either redirects to the password-change page, or records the user and redirects to the welcome
 * page. Any failure is shown as a header error. Most other interface methods return fixed empty
 * answers: no messages, no captcha and no tenant list.
 */
package br.com.calrerix.crud.usuario;

import com.arch.annotation.ArchViewScoped;
import com.arch.crud.action.ILoginBaseAction;
import com.arch.tenant.IMultiTenantBean;
import com.arch.tenant.MultiTenant;
import com.arch.user.UserInformation;
import com.arch.util.JavaScriptUtils;
import com.arch.util.JsfUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

@ArchViewScoped
public class LoginAction implements ILoginBaseAction {

	@Inject
	private Instance<UsuarioFachada> usuarioFachada;

	@Inject
	private UserInformation userInformation;

	@Inject
	private MultiTenant multiTenant;

	private String login;
	private String senha;
	private String textoAjuda;
	private String loginRedefinicaoSenha;

	@PostConstruct
	private void init() {
		// efetuaLogin refuses to proceed unless multiTenant.exists() holds after this call.
		multiTenant.set(JsfUtils.getQueryString());
	}

	public String getLogin() {
		return login;
	}

	public void setLogin(String login) {
		this.login = login;
	}

	public String getSenha() {
		return senha;
	}

	public void setSenha(String senha) {
		this.senha = senha;
	}

	@Override
	public int getQuantidadeMensagens() {
		return 0;
	}

	@Override
	public String getPaginaMensagens() {
		return null;
	}

	@Override
	public String getMensagemQuantidadeMensagens() {
		return "";
	}

	@Override
	public Collection<String> getMensagens() {
		// A raw empty list, so the page always sees zero messages.
		return Collections.EMPTY_LIST;
	}

	@Override
	public void processaAntesEfetuaLogin() {
	}

	@Override
	public boolean isHabilitaCaptcha() {
		return false;
	}

	@Override
	public String getUrlCertificadoDigital() {
		return "";
	}

	@Override
	public String getLoginRedefinicaoSenha() {
		return loginRedefinicaoSenha;
	}

	@Override
	public void setLoginRedefinicaoSenha(String loginRedefinicaoSenha) {
		this.loginRedefinicaoSenha = loginRedefinicaoSenha;
	}

	@Override
	public void setHabilitaCaptcha(boolean habilitaCaptcha) {

	}

	@Override
	public boolean isMostraUrlNovoUsuario() {
		return false;
	}

	@Override
	public String getUrlUsuarioExterno() {
		return null;
	}

	@Override
	public void selectMultiTenant() throws Exception {

	}

	@Override
	public List<IMultiTenantBean> getListMultiTenant() {
		return null;
	}

	@Override
	public void setListMultiTenant(final List<IMultiTenantBean> listaMultiTenant) {
	}

	@Override
	public IMultiTenantBean getMultiTenantBean() {
		return null;
	}

	@Override
	public void setMultiTenantBean(final IMultiTenantBean multiTenantBean) {
	}

	@Override
	public void efetuaLogin(boolean verificaAcesso) throws Exception {
		// Each check throws an Exception that the final catch shows, so the first failing check
		// decides the text. For example, an empty login with an empty password shows only "Login
		// obrigatório".
		try {

			if (!multiTenant.exists()) {
				throw new Exception("Utilizador não identificado !");
			}

			if (getLogin() == null || getLogin().isEmpty()) {
				throw new Exception("Login obrigatório");
			}

			if (getSenha() == null || getSenha().isEmpty()) {
				throw new Exception("Senha obrigatório");
			}

			UsuarioEntity usuario = null;

			// Any exception from the lookup, whatever its cause, is reported as an unregistered
			// user, and the original message is dropped.
			try {
				usuario = usuarioFachada.get().pesquisaLogin(getLogin());
			} catch (Exception rne) {
				throw new Exception("Usuário " + getLogin() + " NÃO cadastrado");
			}

			// Usuário sem senha definida deve cadastrar uma antes de entrar
			if (usuario.getSenha() == null) {
				// Returning here skips the password check and userInformation.set, so the user is
				// not logged in.
				JsfUtils.redirect("alterarSenha.jsf");
				return;
			}

			if (!usuario.senhaValida(getSenha())) {
				throw new Exception("Senha inválida !");
			}

			// Reached only after the password matched; the user is recorded and the last access
			// updated before the redirect.
			userInformation.set(usuario);
			usuarioFachada.get().atualizaUltimoAcesso(usuario);
			JsfUtils.redirect("../login/bemVindo.jsf");
		} catch (Exception e) {
			JavaScriptUtils.showMessageHeaderError(e);
		}
	}
}
