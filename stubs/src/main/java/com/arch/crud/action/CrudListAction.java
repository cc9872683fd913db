// Stand-in for the missing com.arch framework: the list screen of an entity, searched by its @ArchSearchField fields.
package com.arch.crud.action;

import com.arch.crud.entity.BaseEntity;
import com.arch.crud.fachada.CrudFacade;
import com.arch.util.ReflectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

public abstract class CrudListAction<E extends BaseEntity, F extends CrudFacade<E, ?>> extends Action {

	private static final long serialVersionUID = 1L;

	@Inject
	private Instance<Object> beans;

	private F facade;

	private final Map<String, Object> filters = new HashMap<>();

	private List<E> list;

	@PostConstruct
	private void init() {
		facade = beans.select(ReflectionUtils.<F>typeArgument(getClass(), 1)).get();
		search();
	}

	public Map<String, Object> getFilters() {
		return filters;
	}

	public List<E> getList() {
		return list;
	}

	public void search() {
		list = facade.search(filters);
	}

}
