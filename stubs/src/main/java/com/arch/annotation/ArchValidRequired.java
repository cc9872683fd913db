// Stand-in for the missing com.arch framework: a field that must be filled; its value is the bundle key of its label.
package com.arch.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface ArchValidRequired {

	String value();

}
