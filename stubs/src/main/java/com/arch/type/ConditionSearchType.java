// Stand-in for the missing com.arch framework: how a search field is compared.
package com.arch.type;

public enum ConditionSearchType {
	CONTAINS
}
