/*
 * View-scoped form action for editing one user; getPageList names the page used to go back to the
 * user list.
 */
package br.com.calrerix.crud.usuario;

import com.arch.annotation.ArchViewScoped;
import com.arch.crud.action.CrudDataAction;

@ArchViewScoped
public class DadosUsuarioAction extends CrudDataAction<UsuarioEntity, UsuarioFachada> {

	public String getPageList() {
		return "../login/listaUsuario.jsf";
	}

}
