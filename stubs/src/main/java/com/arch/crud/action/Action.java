// Stand-in for the missing com.arch framework: base of the screens' actions.
package com.arch.crud.action;

import com.arch.util.JsfUtils;

import java.io.Serializable;

public abstract class Action implements Serializable {

	private static final long serialVersionUID = 1L;

	protected void redireciona(final String url) {
		JsfUtils.redirect(url);
	}

}
