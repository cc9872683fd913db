// Stand-in for the missing com.arch framework: the search of a list screen.
package com.arch.crud.pesquisa;

public abstract class Search<E> {
}
