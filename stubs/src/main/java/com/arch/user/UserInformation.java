// Stand-in for the missing com.arch framework: the user logged in to the HTTP session.
package com.arch.user;

import java.io.Serializable;

import javax.enterprise.context.SessionScoped;
import javax.inject.Named;

@Named
@SessionScoped
public class UserInformation implements Serializable {

	private static final long serialVersionUID = 1L;

	private IUser user;

	public IUser get() {
		return user;
	}

	public void set(final IUser user) {
		this.user = user;
	}

}
