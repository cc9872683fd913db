// Stand-in for the missing com.arch framework: the login screen.
package com.arch.crud.action;

import com.arch.tenant.IMultiTenantBean;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

public interface ILoginBaseAction extends Serializable {

	int getQuantidadeMensagens();

	String getPaginaMensagens();

	String getMensagemQuantidadeMensagens();

	Collection<String> getMensagens();

	void processaAntesEfetuaLogin();

	boolean isHabilitaCaptcha();

	void setHabilitaCaptcha(boolean habilitaCaptcha);

	String getUrlCertificadoDigital();

	String getLoginRedefinicaoSenha();

	void setLoginRedefinicaoSenha(String loginRedefinicaoSenha);

	boolean isMostraUrlNovoUsuario();

	String getUrlUsuarioExterno();

	void selectMultiTenant() throws Exception;

	List<IMultiTenantBean> getListMultiTenant();

	void setListMultiTenant(List<IMultiTenantBean> listMultiTenant);

	IMultiTenantBean getMultiTenantBean();

	void setMultiTenantBean(IMultiTenantBean multiTenantBean);

	void efetuaLogin(boolean verificaAcesso) throws Exception;

}
