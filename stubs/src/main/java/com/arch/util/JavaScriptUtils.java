// Stand-in for the missing com.arch framework: shows an error at the top of the page.
package com.arch.util;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;

public final class JavaScriptUtils {

	private JavaScriptUtils() {
	}

	public static void showMessageHeaderError(final Exception ex) {
		FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_ERROR, ex.getMessage(), null));
	}

}
