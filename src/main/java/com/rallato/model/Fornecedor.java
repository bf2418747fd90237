/*
 * Maps a supplier row with razaoSocial, document fields and address, read-only through getters.
 * NotaEntrada and NotaServico reference it through ManyToOne links.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Fornecedor implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idFornecedor;
    private String razaoSocial;
    /**
     * cgccpf is a single string column, and this class does not check its format or length.
     */
    private String cgccpf;
    private String ie;
    private String logradouro;
    private String numero;
    private String complemento;
    /**
     * Bairro and Cidade are separate references, so they are set independently and either may be
     * null.
     */
    @ManyToOne
    private Bairro idBairro;
    @ManyToOne
    private Cidade idCidade;

    public Integer getIdFornecedor() {
        return idFornecedor;
    }

    public String getRazaoSocial() {
        return razaoSocial;
    }

    public String getCgccpf() {
        return cgccpf;
    }

    public String getIe() {
        return ie;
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
}
