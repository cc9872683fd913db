// Stand-in for the missing com.arch framework: base of the persistent entities.
package com.arch.crud.entity;

import java.io.Serializable;

import javax.persistence.MappedSuperclass;

@MappedSuperclass
public abstract class BaseEntity implements Serializable {

	private static final long serialVersionUID = 1L;

}
