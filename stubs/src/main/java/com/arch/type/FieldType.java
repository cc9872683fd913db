// Stand-in for the missing com.arch framework: the kind of a search field.
package com.arch.type;

public enum FieldType {
	NOME
}
