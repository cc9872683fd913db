// Stand-in for the missing com.arch framework: one EntityManager a request from the persistence unit.
package com.arch.crud.manager;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.enterprise.context.ApplicationScoped;
import javax.enterprise.context.RequestScoped;
import javax.enterprise.inject.Disposes;
import javax.enterprise.inject.Produces;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

@ApplicationScoped
public class EntityManagerProducer {

	private EntityManagerFactory factory;

	@PostConstruct
	private void open() {
		factory = Persistence.createEntityManagerFactory("calrerix");
	}

	@PreDestroy
	private void close() {
		factory.close();
	}

	@Produces
	@RequestScoped
	public EntityManager create() {
		return factory.createEntityManager();
	}

	public void close(@Disposes final EntityManager entityManager) {
		entityManager.close();
	}

}
