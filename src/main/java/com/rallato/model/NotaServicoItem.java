/*
 * Maps one line of a service note: its sequencia, product, total, PIS and COFINS base, rate and
 * value, and a PlanoContas reference, all read-only through getters.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.*;

@Entity
public class NotaServicoItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNotaServicoItem;
    /**
     * This is the owning side of NotaServico.notaServicoItens; the note's list is filled from this
     * column.
     */
    @ManyToOne
    private NotaServico idNotaServico;
    /**
     * sequencia is the sort key for the note's notaServicoItens. As an Integer it may be null, and
     * nothing here keeps it unique.
     */
    private Integer sequencia;
    @ManyToOne
    private Produto idProduto;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotal;
    /**
     * cstPis and cstCofins are plain strings, not links to Cst rows.
     */
    private String cstPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal vlBcPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliqPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal vlPis;
    private String cstCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal vlBcCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliqCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal vlCofins;
    /**
     * Each line carries its own PlanoContas link, separate from the sales account held in
     * Parametro.
     */
    @ManyToOne
    private PlanoContas idPlanoContas;

    public Integer getIdNotaServicoItem() {
        return idNotaServicoItem;
    }

    public Integer getSequencia() {
        return sequencia;
    }

    public Produto getIdProduto() {
        return idProduto;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public String getCstPis() {
        return cstPis;
    }

    public BigDecimal getVlBcPis() {
        return vlBcPis;
    }

    public BigDecimal getAliqPis() {
        return aliqPis;
    }

    public BigDecimal getVlPis() {
        return vlPis;
    }

    public String getCstCofins() {
        return cstCofins;
    }

    public BigDecimal getVlBcCofins() {
        return vlBcCofins;
    }

    public BigDecimal getAliqCofins() {
        return aliqCofins;
    }

    public BigDecimal getVlCofins() {
        return vlCofins;
    }

    public PlanoContas getIdPlanoContas() {
        return idPlanoContas;
    }
}
