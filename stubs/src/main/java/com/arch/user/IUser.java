// Stand-in for the missing com.arch framework: a user who can log in.
package com.arch.user;

public interface IUser {

	Long getId();

	String getLogin();

	String getSenha();

	boolean senhaValida(String senha);

}
