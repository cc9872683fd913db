// Stand-in for the missing com.arch framework: an entity that belongs to the tenant of the session that saves it.
package com.arch.crud.entity;

import com.arch.tenant.MultiTenant;

import javax.enterprise.inject.spi.CDI;
import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.PrePersist;

@MappedSuperclass
public abstract class CrudMultiTenantEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

	@Column(name = "id_multitenant")
	private String multiTenant;

	@PrePersist
	private void setMultiTenant() {
		multiTenant = CDI.current().select(MultiTenant.class).get().get();
	}

}
