/*
 * Detail binding for UsuarioEntity with no behavior beyond DataDetail.
 */
package br.com.calrerix.crud.usuario;

import com.arch.crud.action.DataDetail;

public class UsuarioDataDetail extends DataDetail<UsuarioEntity> {

}
