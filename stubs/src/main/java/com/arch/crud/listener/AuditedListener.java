// Stand-in for the missing com.arch framework: puts the session user's id on each audit revision.
package com.arch.crud.listener;

import com.arch.crud.entity.IAudited;
import com.arch.user.IUser;
import com.arch.user.UserInformation;

import javax.enterprise.inject.spi.CDI;

import org.hibernate.envers.RevisionListener;

public class AuditedListener implements RevisionListener {

	@Override
	public void newRevision(final Object revision) {
		final IUser user = CDI.current().select(UserInformation.class).get().get();
		((IAudited) revision).setUser(user == null ? null : user.getId());
	}

}
