/*
 * Hibernate Envers revision record: each audited change set gets one row in tb_auditoria, numbered
 * from the sq_idauditoria sequence and timestamped by Envers, with AuditedListener named as the
 * listener Envers calls for each new revision. A user id column sits beside them.
 */
package br.com.calrerix.crud.auditoria;

import com.arch.crud.entity.BaseEntity;
import com.arch.crud.entity.IAudited;
import com.arch.crud.listener.AuditedListener;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.envers.RevisionEntity;
import org.hibernate.envers.RevisionNumber;
import org.hibernate.envers.RevisionTimestamp;

@Table(name = "tb_auditoria")
@Entity(name = "auditoria")
@RevisionEntity(AuditedListener.class)
@SequenceGenerator(name = "AuditoriaIdSequence", sequenceName = "sq_idauditoria", allocationSize = 1)
public class AuditoriaEntity extends BaseEntity implements IAudited {

	private static final long serialVersionUID = 5117519687104193727L;

	/**
	 * Also serves as the Envers revision number; allocationSize 1 means each new revision takes
	 * its value straight from the sequence, with no block of ids cached in memory.
	 */
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "AuditoriaIdSequence")
	@Id
	@RevisionNumber
	@Column(name = "id_auditoria")
	private long id;

	/**
	 * Envers fills this when it creates the revision.
	 */
	@RevisionTimestamp
	@Column(name = "dh_auditoria")
	private Date dateHour;

	@Column(name = "id_usuario")
	private Long user;

	public Long getId() {
		return id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public Long getUser() {
		return user;
	}

	public void setUser(final Long user) {
		this.user = user;
	}

	public Date getDateHour() {
		return dateHour;
	}

	public void setDateHour(final Date dateHour) {
		this.dateHour = dateHour;
	}

}
