// Stand-in for the missing com.arch framework: the data screen of a new entity, or of the one whose id the request names.
package com.arch.crud.action;

import com.arch.crud.entity.BaseEntity;
import com.arch.crud.fachada.CrudFacade;
import com.arch.util.JavaScriptUtils;
import com.arch.util.JsfUtils;
import com.arch.util.ReflectionUtils;

import javax.annotation.PostConstruct;
import javax.enterprise.inject.Instance;
import javax.inject.Inject;

public abstract class CrudDataAction<E extends BaseEntity, F extends CrudFacade<E, ?>> extends Action {

	private static final long serialVersionUID = 1L;

	@Inject
	private Instance<Object> beans;

	private F facade;

	private E entity;

	@PostConstruct
	private void init() {
		facade = beans.select(ReflectionUtils.<F>typeArgument(getClass(), 1)).get();
		final String id = JsfUtils.getParameter("id");
		try {
			entity = id == null ? ReflectionUtils.<E>typeArgument(getClass(), 0).getDeclaredConstructor().newInstance() : facade.find(Long.valueOf(id));
		} catch (ReflectiveOperationException ex) {
			throw new IllegalStateException(ex);
		}
	}

	public abstract String getPageList();

	public E getEntity() {
		return entity;
	}

	public void save() {
		try {
			facade.save(entity);
			redireciona(getPageList());
		} catch (Exception ex) {
			JavaScriptUtils.showMessageHeaderError(ex);
		}
	}

	public void delete() {
		facade.remove(entity);
		redireciona(getPageList());
	}

	public void back() {
		redireciona(getPageList());
	}

}
