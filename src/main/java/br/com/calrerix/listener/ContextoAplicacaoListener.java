/*
 * Writes warning-level log markers when the servlet container starts and stops the web
 * application; the container finds this listener through its WebListener annotation.
 */
package br.com.calrerix.listener;

import com.arch.util.LogUtils;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;
import javax.servlet.annotation.WebListener;

@WebListener
public class ContextoAplicacaoListener implements ServletContextListener {

	@Override
	public void contextInitialized(ServletContextEvent servletContextEvent) {
		LogUtils.warning("INICIO APLICACAO");
	}

	@Override
	public void contextDestroyed(ServletContextEvent servletContextEvent) {
		LogUtils.warning("FIM APLICACAO");
	}

}
