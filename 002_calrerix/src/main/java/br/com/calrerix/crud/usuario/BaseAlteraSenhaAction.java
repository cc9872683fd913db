/*
 * Backs a password-change screen. After injection, init copies the session user's login and stored
 * password into the form fields, which the page then binds to. gravar checks that the fields are
 * filled and that the confirmation matches, loads the user through the facade and tests the
 * current password. It then stores that user in the session, updates the password and sends the
 * browser to the login page. grava updates the password with no checks and goes to the welcome
 * page; both methods show any failure as an error message.
 */
package br.com.calrerix.crud.usuario;

import br.com.jarch.crud.action.Action;
import br.com.jarch.crud.util.TemplateUtils;
import br.com.jarch.model.IUser;
import br.com.jarch.model.UserInformation;
import br.com.jarch.util.BundleUtils;
import br.com.jarch.util.JavaScriptUtils;
import br.com.jarch.util.JsfUtils;

import javax.annotation.PostConstruct;
import javax.inject.Inject;
import javax.security.auth.login.LoginException;

public abstract class BaseAlteraSenhaAction <F extends UsuarioBaseFachada> extends Action {
    @Inject private UserInformation userInformation;
    @Inject private F fachada;
    /**
     * Session user read in init; it is used only there to seed login and senhaAtual.
     */
    private IUser usuario;
    private String login = "";
    private String senhaAtual = "";
    private String novaSenha = "";
    private String confirmaSenha = "";
    private boolean validaSenhaAtual = true;
    
    /**
     * Runs after injection, so userInformation is set; with no session user, login stays "" and
     * gravar stops at the login-required message.
     */
    @PostConstruct
    private void init() {
        usuario = userInformation.get();
        if (usuario != null) {
           login = usuario.getLogin();
           senhaAtual = usuario.getSenha();
        }
    }
 
    public void redirecionaAposGrava() {
        JavaScriptUtils.showMessageBodySuccessRedirect("../login/bemVindo.jsf");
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
     * The cheap field checks run before any lookup. For example, novaSenha "abc" with
     * confirmaSenha "abd" fails at the equals test and the facade is never called.
     */
    public void gravar() {
        try {
            if (login.isEmpty()) {
                throw new LoginException(BundleUtils.messageBundle("required.loginObrigatorio"));
            }
            if (novaSenha == null || novaSenha.isEmpty()) {
                throw new LoginException(BundleUtils.messageBundle("required.novaSenhaObrigatorio"));
            }
            if (confirmaSenha == null || confirmaSenha.isEmpty()) {
                throw new LoginException(BundleUtils.messageBundle("required.confirmaSenhaObrigatorio"));
            }

            if (!novaSenha.equals(confirmaSenha)) {
                throw new LoginException(BundleUtils.messageBundle("message.confirmaSenhaDiferenteNovaSenha"));
            } 
            // The current password is tested against the stored entity, not against the value
            // copied in init.
            UsuarioBaseEntity usuarioPesquisado = fachada.pesquisaLogin(login);
            if (!usuarioPesquisado.senhaValida(senhaAtual)) {
                throw new LoginException(BundleUtils.messageBundle("message.senhaAtualIncorreta"));
            }
            if (senhaAtual == null) {
                senhaAtual = "";
            }
            // The session user is replaced before the update, so it holds the looked-up entity.
            userInformation.set(usuarioPesquisado);
            fachada.atualizaSenha(login, novaSenha);
            redireciona("../login/login.jsf");
        } catch (Exception ex) {
            JsfUtils.addMessageError(ex);
        }
    }
    

    /**
     * Skips all of gravar's checks and writes whatever novaSenha holds for the bound login.
     */
    public void grava() {
        try {
            fachada.atualizaSenha(login, novaSenha);
            TemplateUtils.showBottomBarTop();
            TemplateUtils.showMenuBarLeft();
            this.redirecionaAposGrava();
        } catch (Exception ex) {
            JsfUtils.addMessageError(ex);
        }
    }

    public boolean isValidaSenhaAtual() {
        return validaSenhaAtual;
    }

    public void setValidaSenhaAtual(final boolean validaSenhaAtual) {
        this.validaSenhaAtual = validaSenhaAtual;
    }
    
    /**
     * Redirects through JsfUtils, while voltar uses the inherited redireciona; both go to the
     * login page.
     */
    public void cancela(){
        JsfUtils.redirect("../login/login.jsf");
    }
}
