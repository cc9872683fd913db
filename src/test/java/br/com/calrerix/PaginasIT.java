/*
 * End-to-end checks of the running web pages through HtmlUnit: each test opens login.jsf with its
 * tenant as the query string, then fills and submits forms and asserts on the text or URL of the
 * page that comes back. The helpers share the page field: open replaces it with a fetched page,
 * and submit acts on whatever page it holds, then replaces it with the page the click leads to. A
 * submit must therefore follow an open of the form it targets. JUnit builds a new instance for
 * each test, so each test gets a fresh browser and tenant.
 */
package br.com.calrerix;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.htmlunit.WebClient;
import org.htmlunit.html.HtmlElement;
import org.htmlunit.html.HtmlInput;
import org.htmlunit.html.HtmlPage;
import org.junit.jupiter.api.Test;

/** Drives the pages of the application that the build starts on port 8080, one browser session and tenant a test. */
class PaginasIT {

	/**
	 * Keeps cookies between calls, so the pages opened within one test share one HTTP session.
	 */
	private final WebClient browser = new WebClient();
	/**
	 * Digits of the nanosecond clock; appending "0", as tenantSeesOnlyItsUsers does, yields a
	 * second tenant that differs from this one.
	 */
	private final String tenant = String.valueOf(System.nanoTime());
	private HtmlPage page;

	/**
	 * The path is relative to /login/ and may carry a query string; the result is the text of the
	 * loaded page.
	 */
	private String open(final String path) throws Exception {
		page = browser.getPage("http://localhost:8080/login/" + path);
		return page.asNormalizedText();
	}

	/**
	 * Arguments after the button alternate field id and value, and each id gets the form prefix
	 * "f:": submit("gravar", "login", "x") sets f:login to x, then clicks f:gravar. An odd count
	 * fails on the missing value, and an id that is absent or not an input element fails before
	 * the click.
	 */
	private String submit(final String button, final String... idsAndValues) throws Exception {
		for (int i = 0; i < idsAndValues.length; i += 2) {
			((HtmlInput) page.getElementById("f:" + idsAndValues[i])).setValue(idsAndValues[i + 1]);
		}
		// The click's result becomes the page, so later getUrl checks see where the form led.
		page = page.<HtmlElement>getHtmlElementById("f:" + button).click();
		return page.asNormalizedText();
	}

	/**
	 * Reopens login.jsf with the tenant on every call, so it works from whatever page the test is
	 * on.
	 */
	private String login(final String login, final String senha) throws Exception {
		open("login.jsf?" + tenant);
		return submit("entrar", "login", login, "senha", senha);
	}

	/**
	 * Without an id parameter the form starts empty, so this adds a user; page is left wherever
	 * the save leads, which listSearchesChangesAndDeletes reads as the list.
	 */
	private void saveUser(final String login, final String nome) throws Exception {
		open("dadosUsuario.jsf");
		submit("gravar", "login", login, "nome", nome);
	}

	private void savePassword(final String login, final String senha) throws Exception {
		open("alterarSenha.jsf");
		submit("gravar", "login", login, "novaSenha", senha, "confirmaSenha", senha);
		// back on login.jsf, whose query string names no tenant
		open("login.jsf?" + tenant);
	}

	/**
	 * A user saved without a password is sent to alterarSenha.jsf on first login, whatever
	 * password is typed. After setting one, the first real login shows the name and Primeiro
	 * Acesso, and the next one shows the time of the previous access.
	 */
	@Test
	void firstLoginSetsPasswordThenWelcomesWithPreviousAccess() throws Exception {
		open("login.jsf?" + tenant);
		saveUser("maria", "Maria Souza");
		login("maria", "qualquer");
		assertTrue(page.getUrl().toString().endsWith("/login/alterarSenha.jsf"));
		submit("gravar", "login", "maria", "novaSenha", "s1", "confirmaSenha", "s1");
		assertTrue(page.getUrl().toString().endsWith("/login/login.jsf"));
		String text = login("maria", "s1");
		assertTrue(text.contains("Maria Souza") && text.contains("Primeiro Acesso"), text);
		text = login("maria", "s1");
		// (?s) lets .* cross the line breaks of the normalized text; the time must read dd/MM/yyyy
		// HH:mm:ss.
		assertTrue(text.matches("(?s).*Último acesso: \\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d.*"), text);
	}

	@Test
	void loginRefusals() throws Exception {
		open("login.jsf");
		assertTrue(submit("entrar", "login", "maria", "senha", "s1").contains("Utilizador não identificado !"));
		open("login.jsf?" + tenant);
		saveUser("maria", "Maria Souza");
		savePassword("maria", "s1");
		assertTrue(login("", "s1").contains("Login obrigatório"));
		assertTrue(login("maria", "").contains("Senha obrigatório"));
		assertTrue(login("joao", "s1").contains("Usuário joao NÃO cadastrado"));
		assertTrue(login("maria", "s2").contains("Senha inválida !"));
		assertTrue(login("maria", "s1").contains("Bem-vindo"));
	}

	/**
	 * Every refused submit stays on the form; the final login with the first password shows that
	 * none of them changed it.
	 */
	@Test
	void passwordChangeChecksChangeNothing() throws Exception {
		open("login.jsf?" + tenant);
		saveUser("maria", "Maria Souza");
		savePassword("maria", "s1");
		open("alterarSenha.jsf");
		assertTrue(submit("gravar", "login", "").contains("Login obrigatório"));
		assertTrue(submit("gravar", "login", "maria").contains("Nova senha obrigatória"));
		assertTrue(submit("gravar", "login", "maria", "novaSenha", "s2").contains("Confirmação da senha obrigatória"));
		assertTrue(submit("gravar", "login", "maria", "novaSenha", "s2", "confirmaSenha", "s3").contains("A confirmação difere da nova senha"));
		// Only this attempt fills senhaAtual, and with a wrong value.
		assertTrue(submit("gravar", "login", "maria", "senhaAtual", "s9", "novaSenha", "s2", "confirmaSenha", "s2").contains("Senha atual incorreta"));
		submit("voltar");
		assertTrue(page.getUrl().toString().endsWith("/login/login.jsf"));
		assertTrue(login("maria", "s1").contains("Bem-vindo"));
	}

	@Test
	void tenantSeesOnlyItsUsers() throws Exception {
		open("login.jsf?" + tenant);
		saveUser("maria", "Maria Souza");
		// For example, tenant 123 becomes 1230, a tenant with no users.
		open("login.jsf?" + tenant + "0");
		assertTrue(submit("entrar", "login", "maria", "senha", "s1").contains("Usuário maria NÃO cadastrado"));
		assertFalse(open("listaUsuario.jsf").contains("maria"));
	}

	@Test
	void listSearchesChangesAndDeletes() throws Exception {
		open("login.jsf?" + tenant);
		saveUser("ana", "Ana Lima");
		saveUser("bruno", "Bruno Reis");
		String text = page.asNormalizedText();
		assertTrue(text.contains("Ana Lima") && text.contains("Bruno Reis"), text);
		// "run" is a substring of only the second login, so the search matches on part of the
		// field.
		text = submit("pesquisar", "login", "run");
		assertTrue(text.contains("Bruno Reis") && !text.contains("Ana Lima"), text);
		// The login filter is cleared so that only the name filter applies.
		text = submit("pesquisar", "login", "", "nome", "Lima");
		assertTrue(text.contains("Ana Lima") && !text.contains("Bruno Reis"), text);
		page = page.getAnchorByText("ana").click();
		text = submit("gravar", "nome", "Ana Souza");
		assertTrue(text.contains("Ana Souza") && !text.contains("Ana Lima"), text);
		page = page.getAnchorByText("bruno").click();
		text = submit("excluir");
		// The check is case-sensitive, so it tests for the deleted login rather than the
		// capitalised name.
		assertTrue(text.contains("Ana Souza") && !text.contains("bruno"), text);
	}

	@Test
	void saveRefusalsStoreNothing() throws Exception {
		open("login.jsf?" + tenant);
		saveUser("ana", "Ana Lima");
		open("dadosUsuario.jsf");
		assertTrue(submit("gravar", "login", "carlos", "nome", "").contains("Nome obrigatório"));
		assertTrue(submit("gravar", "login", "", "nome", "Carlos").contains("Login obrigatório"));
		// The login of a user already saved in this tenant is refused as a duplicate.
		assertTrue(submit("gravar", "login", "ana", "nome", "Outra Ana").contains("login ana já cadastrado"));
		final String text = open("listaUsuario.jsf");
		// None of the three refused saves reached the list.
		assertTrue(text.contains("Ana Lima") && !text.contains("Carlos") && !text.contains("Outra"), text);
	}

	@Test
	void selectionShowsTheChosenUser() throws Exception {
		open("login.jsf?" + tenant);
		saveUser("ana", "Ana Lima");
		saveUser("bruno", "Bruno Reis");
		open("selecaoUsuario.jsf");
		// The name filter leaves one match, so row 0 of the lista table is that user.
		submit("pesquisar", "nome", "Lima");
		assertTrue(submit("lista:0:escolher").contains("Escolhido: ana - Ana Lima"));
	}

}
