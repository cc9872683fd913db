// Stand-in for the missing com.arch framework: a filter of the search.
package com.arch.annotation;

import com.arch.type.ConditionSearchType;
import com.arch.type.FieldType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArchSearchField {

	String label();

	FieldType type();

	ConditionSearchType condition();

	boolean visibleCondition();

	int row();

	int column();

}
