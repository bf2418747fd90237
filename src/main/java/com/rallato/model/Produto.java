/*
 * Maps a product row with descricao, codBarra, the idUnidadeSaida unit, tipoItemSped and links to
 * Ncm, Tributo and NaturezaReceita. Lines of incoming, outgoing and service notes reference it.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Produto implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idProduto;
    private String descricao;
    private String codBarra;
    @ManyToOne
    private Unidade idUnidadeSaida;
    private String tipoItemSped;
    @ManyToOne
    private Ncm idNcm;
    @ManyToOne
    private Tributo idTributo;
    /**
     * This is an optional ManyToOne, so it may be null. GeradorSPED.validaNatReceita reports
     * movement items that have no natureza da receita, one message per product.
     */
    @ManyToOne
    private NaturezaReceita idNaturezaReceita;

    public Integer getIdProduto() {
        return idProduto;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getCodBarra() {
        return codBarra;
    }

    /**
     * This is the only setter; it replaces codBarra on the managed entity.
     */
    public void setCodBarra(String codBarra) {
        this.codBarra = codBarra;
    }

    public Unidade getIdUnidadeSaida() {
        return idUnidadeSaida;
    }

    public String getTipoItemSped() {
        return tipoItemSped;
    }

    public Ncm getIdNcm() {
        return idNcm;
    }

    public Tributo getIdTributo() {
        return idTributo;
    }

    public NaturezaReceita getIdNaturezaReceita() {
        return idNaturezaReceita;
    }
}
