/*
 * Persistent user record in tb_usuario that also acts as the IUser the framework signs in. Login
 * and name are required, shown as data table columns and searchable by the CONTAINS condition. The
 * password column holds a digest from Md5Utils, and senhaValida compares typed text against it. A
 * null digest marks a user who has not set a password yet, and the login and web-service checks in
 * UsuarioFachada test for that case separately.
 */
package br.com.calrerix.crud.usuario;

import com.arch.annotation.ArchColumnDataTable;
import com.arch.annotation.ArchLookup;
import com.arch.annotation.ArchSearchField;
import com.arch.annotation.ArchValidExclusive;
import com.arch.annotation.ArchValidRequired;
import com.arch.crud.entity.CrudMultiTenantEntity;
import com.arch.type.ConditionSearchType;
import com.arch.type.FieldType;
import com.arch.user.IUser;
import com.arch.util.Md5Utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.enterprise.inject.Alternative;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Transient;

@Alternative
@Table(name = "tb_usuario")
@Entity(name = "usuario")
@ArchLookup(codeAttribute = "login", descriptionAttribute = "nome")
public class UsuarioEntity extends CrudMultiTenantEntity implements IUser {

	private static final long serialVersionUID = -8794003691732869527L;

	@SequenceGenerator(name = "UsuarioIdSequence", sequenceName = "sq_idusuario", allocationSize = 1)
	@Id
	@GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "UsuarioIdSequence")
	@Column(name = "id_usuario")
	private Long id;

	@ArchValidExclusive
	@Column(name = "nm_login")
	@ArchValidRequired("label.login")
	@ArchColumnDataTable(title = "label.login", width = 200)
	@ArchSearchField(label = "label.login", type = FieldType.NOME, condition=ConditionSearchType.CONTAINS, visibleCondition=false, row = 1, column =1)
	private String login;

	@Column(name = "nm_nome")
	@ArchValidRequired("label.nome")
	@ArchColumnDataTable(title = "label.nome", width = 500)
	@ArchSearchField(label = "label.nome", type = FieldType.NOME, condition=ConditionSearchType.CONTAINS, visibleCondition=false, row = 1, column =2)
	private String nome;

	/**
	 * Holds the Md5Utils digest, never the typed text; UsuarioManager writes it, and null means no
	 * password has been set.
	 */
	@Column(name = "cn_senha")
	private String senha;

	@Column(name = "dh_ultimoAcesso")
	private Date ultimoAcesso;

	/**
	 * Transient, so group names are not stored in this table and only exist on the loaded
	 * instance.
	 */
	@Transient
	private List<String> grupo;

	public Long getId() {
		return id;
	}

	public void setId(final Long id) {
		this.id = id;
	}

	public String getNome() {
		return nome;
	}

	public void setNome(final String nome) {
		this.nome = nome;
	}

	@Override
	public String getLogin() {
		return login;
	}

	public void setLogin(final String login) {
		this.login = login;
	}

	@Override
	public String getSenha() {
		return senha;
	}

	public void setSenha(final String senha) {
		this.senha = senha;
	}

	public Date getUltimoAcesso() {
		return ultimoAcesso;
	}

	public void setUltimoAcesso(final Date ultimoAcesso) {
		this.ultimoAcesso = ultimoAcesso;
	}

	/**
	 * Hashes the input and compares it to the stored digest. Null input is treated as the empty
	 * string, so null and "" give the same answer. With no stored digest any input passes;
	 * efetuaLogin rejects such users by checking getSenha first, while AlteracaoSenhaAction lets
	 * them set a first password.
	 */
	@Override
	public boolean senhaValida(String senha) {
		if (senha == null) {
			senha = "";
		}
		if (this.senha == null) {
			return true;
		} else {
			return this.senha.equals(Md5Utils.generate(senha));
		}
	}

	public List<String> getGrupo() {
		return grupo;
	}

	public void setGrupo(final List<String> grupo) {
		this.grupo = grupo;
	}

	/**
	 * Returns "Primeiro Acesso" until a last access is recorded, otherwise day/month/four-digit
	 * year with 24-hour time and seconds. A new SimpleDateFormat per call keeps that
	 * non-thread-safe class unshared.
	 */
	public String getUltimoAcessoEm() {
		if (ultimoAcesso == null) {
			return "Primeiro Acesso";
		} else {
			return new SimpleDateFormat("dd/MM/yyyy HH:mm:ss").format(ultimoAcesso);
		}
	}

}
