// Stand-in for the missing com.arch framework: the tenant of the HTTP session.
package com.arch.tenant;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;

@SessionScoped
public class MultiTenant implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;

	public String get() {
		return id;
	}

	public void set(final String id) {
		this.id = id;
	}

	public boolean exists() {
		return id != null && !id.isEmpty();
	}

}
