/*
 * View-scoped user list action; getPageData names the page that opens a selected user for viewing
 * or editing.
 */
package br.com.calrerix.crud.usuario;

import com.arch.annotation.ArchViewScoped;
import com.arch.crud.action.CrudListAction;

@ArchViewScoped
public class ListaUsuarioAction extends CrudListAction<UsuarioEntity, UsuarioFachada> {

	public String getPageData() {
		return "../login/dadosUsuario.jsf";
	}

}
