/*
 * View-scoped filter-and-select action over users, with all behavior inherited from
 * FilterSelectAction.
 */
package br.com.calrerix.crud.usuario;

import com.arch.annotation.ArchViewScoped;
import com.arch.crud.action.FilterSelectAction;

@ArchViewScoped
public class FilterSelectionUsuarioAction extends FilterSelectAction<UsuarioEntity, UsuarioFachada> {
}
