/*
 * Runs the user facade without an HTTP container, on the beans Weld SE builds from the listed
 * packages. The start method binds a session context to a plain map and activates a request
 * context once, and both stay active until the container shuts down after the last test. The
 * facade and tenant bean are looked up once and shared by all tests. Each test sets its own tenant
 * before it runs, so users saved by one test are listed under that test's tenant only.
 */
package br.com.calrerix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import br.com.calrerix.crud.usuario.UsuarioEntity;
import br.com.calrerix.crud.usuario.UsuarioFachada;
import br.com.calrerix.listener.ContextoAplicacaoListener;
import br.com.calrerix.listener.SessaoListener;
import com.arch.crud.fachada.CrudFacade;
import com.arch.crud.manager.CrudManager;
import com.arch.tenant.MultiTenant;
import com.arch.user.UserInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.stream.Collectors;

import javax.enterprise.context.control.RequestContextController;

import org.jboss.weld.context.bound.BoundLiteral;
import org.jboss.weld.context.bound.BoundSessionContext;
import org.jboss.weld.environment.se.Weld;
import org.jboss.weld.environment.se.WeldContainer;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The program's beans as Weld joins them, in one session and request, on the application's database. */
class UsuarioFachadaTest {

	private static WeldContainer weld;
	private static UsuarioFachada fachada;
	private static MultiTenant multiTenant;
	private final String tenant = String.valueOf(System.nanoTime());

	@BeforeAll
	static void start() {
		// Discovery is off, so only beans in these packages and their subpackages exist; a bean
		// needed from anywhere else would be unsatisfied.
		weld = new Weld().disableDiscovery().addPackages(true, UsuarioFachada.class, SessaoListener.class, MultiTenant.class,
				UserInformation.class, CrudFacade.class, CrudManager.class).initialize();
		// Session-scoped beans need an active session context, and Weld SE has no HTTP session to
		// provide one; the bound context stores them in this map instead.
		final BoundSessionContext session = weld.select(BoundSessionContext.class, BoundLiteral.INSTANCE).get();
		session.associate(new HashMap<>());
		session.activate();
		// Never deactivated, so request-scoped beans live for the whole class.
		weld.select(RequestContextController.class).get().activate();
		fachada = weld.select(UsuarioFachada.class).get();
		multiTenant = weld.select(MultiTenant.class).get();
	}

	@AfterAll
	static void stop() {
		weld.shutdown();
	}

	/**
	 * The one session spans every test, so without this a test would keep the tenant set by the
	 * one before it.
	 */
	@BeforeEach
	void newTenant() {
		multiTenant.set(tenant);
	}

	/**
	 * Sorted so the checks do not depend on the order in which the facade returns users.
	 */
	private List<String> logins() {
		return fachada.listaTodosUsuarios().stream().map(UsuarioEntity::getLogin).sorted().collect(Collectors.toList());
	}

	/**
	 * Fails unless the call throws some Exception, and returns that exception's message for
	 * comparison.
	 */
	private String refusal(final org.junit.jupiter.api.function.Executable call) {
		return assertThrows(Exception.class, call).getMessage();
	}

	@Test
	void listenersLogAndCarryTheTenantInTheLocale() {
		final List<String> log = new ArrayList<>();
		// Collects the messages the listeners log, so their order can be checked.
		Logger.getLogger("calrerix").addHandler(new Handler() {
			@Override
			public void publish(final LogRecord record) {
				log.add(record.getMessage());
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		});
		final ContextoAplicacaoListener aplicacao = new ContextoAplicacaoListener();
		final SessaoListener sessao = weld.select(SessaoListener.class).get();
		// The listeners are called with null events, so they must not rely on the event.
		aplicacao.contextInitialized(null);
		sessao.sessionCreated(null);
		sessao.sessionDestroyed(null);
		aplicacao.contextDestroyed(null);
		assertEquals(List.of("INICIO APLICACAO", "INICIO SESSAO", "FIM SESSAO", "FIM APLICACAO"), log);
		// The tenant set in newTenant ends up as the variant of the default locale.
		assertEquals(new Locale("pt", "BR", tenant), Locale.getDefault());
	}

	/**
	 * Called twice to show that the second call adds nothing and that the login keeps its capital
	 * letter.
	 */
	@Test
	void incluiSeNaoExistirAddsALoginWithCapitalsOnce() {
		fachada.incluiSeNaoExistir("Carla");
		fachada.incluiSeNaoExistir("Carla");
		assertEquals(List.of("Carla"), logins());
		assertEquals(null, fachada.pesquisaLogin("Carla").getSenha());
	}

	@Test
	void loginCallsCheckThePassword() throws Exception {
		fachada.incluiSeNaoExistir("Carla");
		// Before any password is set, the web-service check reports first access, while
		// efetuaLogin reports a wrong password.
		assertEquals("Primeiro Acesso", refusal(() -> fachada.validaLoginWebService("Carla", "")));
		assertEquals("Senha inválida !", refusal(() -> fachada.efetuaLogin("Carla", "s9")));
		fachada.atualizaSenha("Carla", "s1");
		fachada.validaLoginWebService("Carla", "s1");
		// This message has no trailing exclamation mark, unlike the one from efetuaLogin.
		assertEquals("Senha inválida", refusal(() -> fachada.validaLoginWebService("Carla", "s2")));
		assertEquals("Carla", fachada.efetuaLogin("Carla", "s1").getLogin());
		assertEquals("Login obrigatório", refusal(() -> fachada.efetuaLogin("", "s1")));
		assertEquals("Senha obrigatório", refusal(() -> fachada.efetuaLogin("Carla", "")));
		assertEquals("Senha inválida !", refusal(() -> fachada.efetuaLogin("Carla", "s2")));
	}

	@Test
	void listaTodosUsuariosSeesOnlyTheCurrentTenant() {
		fachada.incluiSeNaoExistir("Carla");
		fachada.incluiSeNaoExistir("Davi");
		// Switching the tenant changes which users the list returns, and switching back restores
		// the first tenant's users.
		multiTenant.set(tenant + "0");
		fachada.incluiSeNaoExistir("Elisa");
		assertEquals(List.of("Elisa"), logins());
		multiTenant.set(tenant);
		assertEquals(List.of("Carla", "Davi"), logins());
	}

}
