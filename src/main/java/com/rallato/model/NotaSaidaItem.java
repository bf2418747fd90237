/*
 * Maps one line of an outgoing note: product, quantity, unit, idCfop and idCst references,
 * acrescimo and desconto, the line total, and each tax's base, rate and value, all read-only. A
 * line belongs to a NotaSaida through idNotaSaida, which also fills that note's ordered
 * notaSaidaItemList.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.*;

@Entity
public class NotaSaidaItem implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNotaSaidaItem;
    /**
     * This is the owning side of NotaSaida.notaSaidaItemList; setting it is what attaches a line
     * to a note.
     */
    @ManyToOne
    private NotaSaida idNotaSaida;
    @ManyToOne
    private Produto idProduto;
    /**
     * quantidade keeps 4 decimal places, so 3 is stored as 3.0000, while money and rate columns
     * keep 2.
     */
    @Column(precision = 15, scale = 4)
    private BigDecimal quantidade;
    @ManyToOne
    private Unidade idUnidade;
    @ManyToOne
    private Cfop idCfop;
    @ManyToOne
    private Cst idCst;
    /**
     * acrescimo and desconto are stored apart from valorTotal, and nothing in this class combines
     * them into the total.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal acrescimo;
    @Column(precision = 15, scale = 2)
    private BigDecimal desconto;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotal;
    /**
     * ICMS ST has value, base and rate columns. The value field is spelled valorIcmsST with an
     * upper-case ST, unlike baseCalculoIcmsSt, so its getter is getValorIcmsST.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcmsST;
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
    /**
     * IPI keeps only a rate and a value here, with no separate base column of the kind
     * NotaEntradaItem has.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaIpi;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIpi;
    /**
     * PIS and COFINS each carry a string cst plus base, rate and value columns. The rate fields
     * are named aliquotaPis and aliquotaCofins.
     */
    private String cstPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorPis;
    private String cstCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorCofins;

    public Integer getIdNotaSaidaItem() {
        return idNotaSaidaItem;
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

    public BigDecimal getAcrescimo() {
        return acrescimo;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public BigDecimal getValorTotal() {
        return valorTotal;
    }

    public BigDecimal getValorIcmsST() {
        return valorIcmsST;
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

    public BigDecimal getAliquotaIpi() {
        return aliquotaIpi;
    }

    public BigDecimal getValorIpi() {
        return valorIpi;
    }

    public String getCstPis() {
        return cstPis;
    }

    public BigDecimal getBaseCalculoPis() {
        return baseCalculoPis;
    }

    public BigDecimal getAliquotaPis() {
        return aliquotaPis;
    }

    public BigDecimal getValorPis() {
        return valorPis;
    }

    public String getCstCofins() {
        return cstCofins;
    }

    public BigDecimal getBaseCalculoCofins() {
        return baseCalculoCofins;
    }

    public BigDecimal getAliquotaCofins() {
        return aliquotaCofins;
    }

    public BigDecimal getValorCofins() {
        return valorCofins;
    }
}
