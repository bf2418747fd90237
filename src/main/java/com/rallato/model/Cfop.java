/*
 * JPA entity for a CFOP code with its tipo, description and linked PlanoContas. It has getters
 * only, and identity comes from its primary key.
 */
package com.rallato.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.*;

@Entity
public class Cfop implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idCfop;
    private String cfop;
    private String tipo;
    private String descricao;
    @ManyToOne
    private PlanoContas idPlanoContas;

    public String getCfop() {
        return cfop;
    }

    public String getTipo() {
        return tipo;
    }

    public String getDescricao() {
        return descricao;
    }

    public PlanoContas getIdPlanoContas() {
        return idPlanoContas;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(idCfop);
    }

    /**
     * Equality uses idCfop alone, so two loaded copies of the same row are equal, and two
     * instances that both lack an id also compare equal.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof Cfop && Objects.equals(idCfop, ((Cfop) o).idCfop);
    }
}
