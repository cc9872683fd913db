/*
 * Logs a warning-level marker as each HTTP session is created or destroyed, and on creation also
 * sets the JVM-wide default locale to pt-BR using the injected tenant's value.
 */
package br.com.calrerix.listener;

import com.arch.tenant.MultiTenant;
import com.arch.util.LogUtils;

import java.util.Locale;

import javax.inject.Inject;
import javax.servlet.annotation.WebListener;
import javax.servlet.http.HttpSessionEvent;
import javax.servlet.http.HttpSessionListener;

@WebListener
public class SessaoListener implements HttpSessionListener {

	@Inject
	private MultiTenant multiTenant;

	@Override
	public void sessionCreated(HttpSessionEvent httpSessionEvent) {
		LogUtils.warning("INICIO SESSAO");
		// The current tenant is carried as the locale variant
		Locale.setDefault(new Locale("pt", "BR", "" + multiTenant.get()));
	}

	@Override
	public void sessionDestroyed(HttpSessionEvent httpSessionEvent) {
		// The default locale set when the session was created is not reset here.
		LogUtils.warning("FIM SESSAO");
	}

}
