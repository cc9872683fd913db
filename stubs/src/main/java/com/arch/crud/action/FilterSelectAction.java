// Stand-in for the missing com.arch framework: searches an entity and chooses one, shown by its @ArchLookup attributes.
package com.arch.crud.action;

import com.arch.annotation.ArchLookup;
import com.arch.crud.entity.BaseEntity;
import com.arch.crud.fachada.CrudFacade;
import com.arch.util.ReflectionUtils;

import java.util.function.Function;

public abstract class FilterSelectAction<E extends BaseEntity, F extends CrudFacade<E, ?>> extends CrudListAction<E, F> {

	private static final long serialVersionUID = 1L;

	private E selected;

	public void select(final E entity) {
		selected = entity;
	}

	public Object getCode() {
		return lookup(ArchLookup::codeAttribute);
	}

	public Object getDescription() {
		return lookup(ArchLookup::descriptionAttribute);
	}

	private Object lookup(final Function<ArchLookup, String> attribute) {
		return selected == null ? null : ReflectionUtils.value(selected, attribute.apply(selected.getClass().getAnnotation(ArchLookup.class)));
	}

}
