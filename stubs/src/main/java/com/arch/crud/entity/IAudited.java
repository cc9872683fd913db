// Stand-in for the missing com.arch framework: a revision that records who made it.
package com.arch.crud.entity;

public interface IAudited {

	void setUser(Long user);

}
