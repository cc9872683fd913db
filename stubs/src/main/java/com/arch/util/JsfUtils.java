// Stand-in for the missing com.arch framework: the current JSF request.
package com.arch.util;

import java.io.IOException;
import java.io.UncheckedIOException;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

public final class JsfUtils {

	private JsfUtils() {
	}

	private static ExternalContext context() {
		return FacesContext.getCurrentInstance().getExternalContext();
	}

	public static String getQueryString() {
		return ((HttpServletRequest) context().getRequest()).getQueryString();
	}

	public static String getParameter(final String name) {
		return context().getRequestParameterMap().get(name);
	}

	public static void redirect(final String url) {
		try {
			context().redirect(url);
		} catch (IOException ex) {
			throw new UncheckedIOException(ex);
		}
	}

}
