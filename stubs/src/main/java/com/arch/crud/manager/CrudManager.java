// Stand-in for the missing com.arch framework: the queries and saves of one entity, within the current tenant.
package com.arch.crud.manager;

import com.arch.annotation.ArchSearchField;
import com.arch.annotation.ArchValidExclusive;
import com.arch.annotation.ArchValidRequired;
import com.arch.bundle.BundleUtils;
import com.arch.crud.entity.BaseEntity;
import com.arch.crud.entity.CrudMultiTenantEntity;
import com.arch.tenant.MultiTenant;
import com.arch.util.ReflectionUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceUnitUtil;
import javax.persistence.TypedQuery;

public abstract class CrudManager<E extends BaseEntity> implements ICrudManager<E>, Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private EntityManager entityManager;

	@Inject
	private MultiTenant multiTenant;

	private final Class<E> entityClass = ReflectionUtils.typeArgument(getClass(), 0);

	public EntityManager getEntityManager() {
		return entityManager;
	}

	@Override
	public List<E> searchAll() {
		return searchFilter("=", Collections.emptyMap()).getResultList();
	}

	@Override
	public List<E> search(final Map<String, Object> filters) {
		final Map<String, Object> contains = new HashMap<>();
		for (final Field field : entityClass.getDeclaredFields()) {
			final Object value = filters.get(field.getName());
			// ConditionSearchType.CONTAINS, the condition of every search field
			if (field.isAnnotationPresent(ArchSearchField.class) && value != null && !value.toString().isEmpty()) {
				contains.put(field.getName(), "%" + value + "%");
			}
		}
		return searchFilter("like", contains).getResultList();
	}

	public E searchUniqueFilter(final String field, final Object value) {
		return searchFilter("=", Collections.singletonMap(field, value)).getSingleResult();
	}

	@Override
	public E searchUniqueFilterId(final Object id) {
		return searchUniqueFilter("id", id);
	}

	public boolean existsFilter(final String field, final Object value) {
		return !searchFilter("=", Collections.singletonMap(field, value)).getResultList().isEmpty();
	}

	@Override
	public E save(final E entity) {
		final PersistenceUnitUtil unit = entityManager.getEntityManagerFactory().getPersistenceUnitUtil();
		for (final Field field : entityClass.getDeclaredFields()) {
			final Object value = ReflectionUtils.value(entity, field.getName());
			final ArchValidRequired required = field.getAnnotation(ArchValidRequired.class);
			if (required != null && (value == null || value.toString().isEmpty())) {
				throw new IllegalArgumentException(BundleUtils.messageBundle("message.campoObrigatorio", BundleUtils.messageBundle(required.value())));
			}
			if (field.isAnnotationPresent(ArchValidExclusive.class) && searchFilter("=", Collections.singletonMap(field.getName(), value)).getResultList()
					.stream().anyMatch(other -> !Objects.equals(unit.getIdentifier(other), unit.getIdentifier(entity)))) {
				throw new IllegalArgumentException(BundleUtils.messageBundle("message.registroExistente", field.getName(), value));
			}
		}
		return entityManager.merge(entity);
	}

	@Override
	public void remove(final E entity) {
		entityManager.remove(entityManager.merge(entity));
	}

	private TypedQuery<E> searchFilter(final String operator, final Map<String, ?> filters) {
		final StringBuilder jpql = new StringBuilder("select e from ").append(entityManager.getMetamodel().entity(entityClass).getName()).append(" e where 1 = 1");
		final List<Object> values = new ArrayList<>();
		if (CrudMultiTenantEntity.class.isAssignableFrom(entityClass)) {
			values.add(multiTenant.get());
			jpql.append(" and e.multiTenant = ?1");
		}
		filters.forEach((field, value) -> {
			values.add(value);
			jpql.append(" and e.").append(field).append(' ').append(operator).append(" ?").append(values.size());
		});
		final TypedQuery<E> query = entityManager.createQuery(jpql.toString(), entityClass);
		for (int i = 0; i < values.size(); i++) {
			query.setParameter(i + 1, values.get(i));
		}
		return query;
	}

}
