/*
 * Maps one line of an incoming note: product, quantity, unit, the idCfop and idCst references, and
 * per-line bases, rates and values for IPI, ICMS, ICMS ST, PIS and COFINS, all read-only. A line
 * links to its note through idNotaEntrada, but NotaEntrada keeps no list of lines, so lines are
 * reached by querying on that link.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.*;

@Entity
public class NotaEntradaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNotaEntradaItem;
    /**
     * This is the owning ManyToOne to the header. With no inverse list on NotaEntrada, this column
     * is the only link between a note and its lines.
     */
    @ManyToOne
    private NotaEntrada idNotaEntrada;
    @ManyToOne
    private Produto idProduto;
    /**
     * quantidade keeps 4 decimal places, so 2.5 is stored as 2.5000, while every money and rate
     * column here keeps 2.
     */
    @Column(precision = 15, scale = 4)
    private BigDecimal quantidade;
    @ManyToOne
    private Unidade idUnidade;
    @ManyToOne
    private Cfop idCfop;
    @ManyToOne
    private Cst idCst;
    @Column(precision = 15, scale = 2)
    private BigDecimal desconto;
    /**
     * Each tax has its own base, rate and value columns. None is derived from the others in this
     * class, so they stay exactly as stored.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaIpi;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIpi;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIpi;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIcmsSt;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaIcmsSt;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcmsSt;
    /**
     * cstPis and cstCofins are plain strings, unlike idCst, which references a Cst row, so they
     * are not checked against that table.
     */
    private String cstPis;
    private String cstCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoPis;
    /**
     * These columns are named aliqPis and aliqCofins here, while NotaSaidaItem uses aliquotaPis
     * and aliquotaCofins for the same kind of column, so property names in queries differ between
     * the two entities.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal aliqPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliqCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotal;

    public Integer getIdNotaEntradaItem() {
        return idNotaEntradaItem;
    }

    public Produto getIdProduto() {
        return idProduto;
    }

    public BigDecimal getQuantidade() {
        return quantidade;
    }

    public Unidade getIdUnidade() {
        return idUnidade;
    }

    public Cfop getIdCfop() {
        return idCfop;
    }

    public Cst getIdCst() {
        return idCst;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public BigDecimal getAliquotaIpi() {
        return aliquotaIpi;
    }

    public BigDecimal getBaseCalculoIpi() {
        return baseCalculoIpi;
    }

    public BigDecimal getValorIpi() {
        return valorIpi;
    }

    public BigDecimal getBaseCalculoIcms() {
        return baseCalculoIcms;
    }

    public BigDecimal getAliquotaIcms() {
        return aliquotaIcms;
    }

    public BigDecimal getValorIcms() {
        return valorIcms;
    }

    public BigDecimal getBaseCalculoIcmsSt() {
        return baseCalculoIcmsSt;
    }

    public BigDecimal getAliquotaIcmsSt() {
        return aliquotaIcmsSt;
    }

    public BigDecimal getValorIcmsSt() {
        return valorIcmsSt;
    }

    public String getCstPis() {
        return cstPis;
    }

    public String getCstCofins() {
        return cstCofins;
    }

    public BigDecimal getBaseCalculoPis() {
        return baseCalculoPis;
    }

    public BigDecimal getAliqPis() {
        return aliqPis;
    }

    public BigDecimal getValorPis() {
        return valorPis;
    }

    public BigDecimal getBaseCalculoCofins() {
        return baseCalculoCofins;
    }

    public BigDecimal getAliqCofins() {
        return aliqCofins;
    }

    public BigDecimal getValorCofins() {
        return valorCofins;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }
}
