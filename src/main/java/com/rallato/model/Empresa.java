/*
 * Maps the company record with its identity fields, its own address and a second, flat set of
 * contador data, all read through getters only. Each address set has its own ManyToOne references
 * to Bairro and Cidade, so the two sets can point at different rows.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Empresa implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idEmpresa;
    private String razaoSocial;
    private String nomeFantasia;
    private String cnpj;
    private String ie;
    private String im;
    private String perfil;
    private String logradouro;
    private String numero;
    private String complemento;
    /**
     * These are the company's own address references. Only the company side has an Estado link;
     * the contador side stops at city.
     */
    @ManyToOne
    private Bairro idBairro;
    @ManyToOne
    private Cidade idCidade;
    @ManyToOne
    private Estado idEstado;
    /**
     * Contador data is kept as plain string columns on this row rather than in its own entity.
     * Digits in fields such as cpfContador and cepContador therefore keep any leading zeros, and
     * this class does not check their format.
     */
    private String nomeContador;
    private String cpfContador;
    private String cnpjContador;
    private String cepContador;
    private String logradouroContador;
    private String numeroContador;
    /**
     * This is a second ManyToOne to Bairro. JPA gives it its own foreign-key column, independent
     * of idBairro, and either may be null.
     */
    @ManyToOne
    private Bairro idBairroContador;
    private String telefoneContador;
    private String emailContador;
    @ManyToOne
    private Cidade idCidadeContador;

    public Integer getIdEmpresa() {
        return idEmpresa;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getNomeFantasia() {
        return nomeFantasia;
    }

    public String getCnpj() {
        return cnpj;
    }

    public String getIe() {
        return ie;
    }

    public String getIm() {
        return im;
    }

    public String getPerfil() {
        return perfil;
    }

    public String getLogradouro() {
        return logradouro;
    }

    public String getNumero() {
        return numero;
    }

    public String getComplemento() {
        return complemento;
    }

    public Bairro getIdBairro() {
        return idBairro;
    }

    public Cidade getIdCidade() {
        return idCidade;
    }

    public Estado getIdEstado() {
        return idEstado;
    }

    public String getNomeContador() {
        return nomeContador;
    }

    public String getCpfContador() {
        return cpfContador;
    }

    public String getCnpjContador() {
        return cnpjContador;
    }

    public String getCepContador() {
        return cepContador;
    }

    public String getLogradouroContador() {
        return logradouroContador;
    }

    public String getNumeroContador() {
        return numeroContador;
    }

    public Bairro getIdBairroContador() {
        return idBairroContador;
    }

    public String getTelefoneContador() {
        return telefoneContador;
    }

    public String getEmailContador() {
        return emailContador;
    }

    public Cidade getIdCidadeContador() {
        return idCidadeContador;
    }
}
