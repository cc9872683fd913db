// Stand-in for the missing com.arch framework: a detail of a data screen.
package com.arch.crud.action;

public abstract class DataDetail<E> {
}
