/*
 * Maps an account row with its hierarquia string, integer nivel and descricao, read-only.
 * Parametro and NotaServicoItem link to it through ManyToOne references.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class PlanoContas implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idPlanoContas;
    private String hierarquia;
    private Integer nivel;
    private String descricao;

    public String getHierarquia() {
        return hierarquia;
    }

    public Integer getNivel() {
        return nivel;
    }

    public String getDescricao() {
        return descricao;
    }
}
