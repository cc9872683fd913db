// Stand-in for the missing com.arch framework: a transaction around each facade call, committed before the call returns;
// its entities are detached after it, as in a transaction-scoped persistence context.
package com.arch.crud.fachada;

import com.arch.annotation.ArchTransactional;

import java.io.Serializable;

import javax.annotation.Priority;
import javax.inject.Inject;
import javax.interceptor.AroundInvoke;
import javax.interceptor.Interceptor;
import javax.interceptor.InvocationContext;
import javax.persistence.EntityManager;
import javax.persistence.EntityTransaction;

@ArchTransactional
@Interceptor
@Priority(Interceptor.Priority.APPLICATION)
public class TransactionInterceptor implements Serializable {

	private static final long serialVersionUID = 1L;

	@Inject
	private EntityManager entityManager;

	@AroundInvoke
	public Object transaction(final InvocationContext context) throws Exception {
		final EntityTransaction transaction = entityManager.getTransaction();
		if (transaction.isActive()) {
			return context.proceed();
		}
		transaction.begin();
		try {
			final Object result = context.proceed();
			transaction.commit();
			return result;
		} finally {
			if (transaction.isActive()) {
				transaction.rollback();
			}
			entityManager.clear();
		}
	}

}
