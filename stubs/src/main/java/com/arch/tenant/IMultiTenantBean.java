// Stand-in for the missing com.arch framework: a tenant offered on the login screen.
package com.arch.tenant;

public interface IMultiTenantBean {
}
