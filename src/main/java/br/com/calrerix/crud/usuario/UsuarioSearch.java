/*
 * Search definition for users with no criteria beyond the Search base class.
 */
package br.com.calrerix.crud.usuario;

import com.arch.crud.pesquisa.Search;

public class UsuarioSearch extends Search<UsuarioEntity> {

}
