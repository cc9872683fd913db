// Stand-in for the missing com.arch framework: the attributes that show a chosen entity.
package com.arch.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ArchLookup {

	String codeAttribute();

	String descriptionAttribute();

}
