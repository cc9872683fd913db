/*
 * Registered as a JAX-RS provider, it adapts a base request filter so that login paths skip the
 * required token and a fixed secret string is supplied.
 */
package br.com.calrerix.rs;

import br.com.jarch.core.rs.BaseContainerRequestFilterProvider;

import jakarta.ws.rs.container.ContainerRequestContext;
import jakarta.ws.rs.ext.Provider;

@Provider
public class ContainerRequestFilterProvider extends BaseContainerRequestFilterProvider {
    @Override
    public void processFilter(ContainerRequestContext requestContext) {
        // No additional filtering
    }

    @Override
    public boolean isIgnoreRequiredToken(ContainerRequestContext containerRequestContext) {
        String path = containerRequestContext.getUriInfo().getPath();
        // Both "login" and "api/login" match, but "login/reset" and "mylogin" do not.
        return path.equals("login") || path.endsWith("/login");
    }

    @Override
    public String getSecret() {
        return "<TOKEN_SECRET>";
    }
}
