// Stand-in for the missing com.arch framework: the queries and saves of one entity.
package com.arch.crud.manager;

import com.arch.crud.entity.BaseEntity;

import java.util.List;
import java.util.Map;

public interface ICrudManager<E extends BaseEntity> {

	List<E> searchAll();

	List<E> search(Map<String, Object> filters);

	E searchUniqueFilterId(Object id);

	E save(E entity);

	void remove(E entity);

}
