/*
 * JPA entity for a customer: nome, the cgcpf string and address parts, with neighbourhood and city
 * held as references to Bairro and Cidade. It has getters only.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Cliente implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idCliente;
    private String nome;
    private String cgcpf;
    private String logradouro;
    private String numero;
    private String complemento;
    /**
     * idBairro and idCidade hold the related entities, not keys, so the neighbourhood name comes
     * from getIdBairro().getNome() and the city code from getIdCidade().getCodigo().
     */
    @ManyToOne
    private Bairro idBairro;
    @ManyToOne
    private Cidade idCidade;

    public Integer getIdCliente() {
        return idCliente;
    }

    public String getNome() {
        return nome;
    }

    public String getCgcpf() {
        return cgcpf;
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
