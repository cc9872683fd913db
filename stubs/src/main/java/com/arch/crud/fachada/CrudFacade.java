// Stand-in for the missing com.arch framework: the calls of one entity, each in a transaction.
package com.arch.crud.fachada;

import com.arch.annotation.ArchTransactional;
import com.arch.crud.entity.BaseEntity;
import com.arch.crud.manager.ICrudManager;
import com.arch.util.ReflectionUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.enterprise.inject.Instance;
import javax.inject.Inject;

@ArchTransactional
public abstract class CrudFacade<E extends BaseEntity, M extends ICrudManager<E>> implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private Instance<Object> beans;

	private M manager;

	public M getManager() {
		if (manager == null) {
			manager = beans.select(ReflectionUtils.<M>typeArgument(getClass(), 1)).get();
		}
		return manager;
	}

	public List<E> searchAll() {
		return getManager().searchAll();
	}

	public List<E> search(final Map<String, Object> filters) {
		return getManager().search(filters);
	}

	public E find(final Object id) {
		return getManager().searchUniqueFilterId(id);
	}

	public E save(final E entity) {
		return getManager().save(entity);
	}

	public void remove(final E entity) {
		getManager().remove(entity);
	}

}
