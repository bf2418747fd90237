/*
 * Maps an outgoing note header: customer, idCfop, identifying strings, situacao with a
 * cancellation date, issue and exit dates, freight mode, money totals and its lines in
 * notaSaidaItemList. GeradorSPED loads these through NotaSaidaEJB.listarPorPeriodo, splitting them
 * by modelo into separate lists. situacao and outrasDespesas are the only fields changed through
 * this class; everything else is read-only.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

@Entity
public class NotaSaida implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNotaSaida;
    @ManyToOne
    private Cliente idCliente;
    @ManyToOne
    private Cfop idCfop;
    private String modelo;
    private String serie;
    private String numero;
    /**
     * situacao is free text with a setter, and dtCancelamento is a separate column, so changing
     * one leaves the other as it was.
     */
    private String situacao;
    /**
     * dtCancelamento, dtEmissao and dtSaida are date-only columns and keep no time of day.
     */
    @Temporal(TemporalType.DATE)
    private Date dtCancelamento;
    private String chaveAcesso;
    @Temporal(TemporalType.DATE)
    private Date dtEmissao;
    @Temporal(TemporalType.DATE)
    private Date dtSaida;
    private String modalidadeFrete;
    /**
     * Header money columns hold up to 15 digits with 2 decimals, the same scale as the line
     * amounts in NotaSaidaItem.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal valorFrete;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorSeguro;
    @Column(precision = 15, scale = 2)
    private BigDecimal outrasDespesas;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotalIpi;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotalProdutos;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotalNota;
    @Column(precision = 15, scale = 2)
    private BigDecimal desconto;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIcmsSt;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcmsSt;
    /**
     * The header PIS and COFINS totals are stored columns, not sums computed from
     * notaSaidaItemList. They can therefore differ from the lines if one side is edited alone.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal totalPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalCofins;
    private String informacoesComplementares;
    /**
     * This is the inverse side of NotaSaidaItem.idNotaSaida, loaded in ascending idNotaSaidaItem
     * order. Adding to this list alone saves no link.
     */
    @OneToMany(mappedBy = "idNotaSaida")
    @OrderBy("idNotaSaidaItem")
    private List<NotaSaidaItem> notaSaidaItemList;

    public Integer getIdNotaSaida() {
        return idNotaSaida;
    }

    public Cliente getIdCliente() {
        return idCliente;
    }

    public Cfop getIdCfop() {
        return idCfop;
    }

    public String getModelo() {
        return modelo;
    }

    public String getSerie() {
        return serie;
    }

    public String getNumero() {
        return numero;
    }

    public String getSituacao() {
        return situacao;
    }

    public void setSituacao(String situacao) {
        this.situacao = situacao;
    }

    public Date getDtCancelamento() {
        return dtCancelamento;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public Date getDtEmissao() {
        return dtEmissao;
    }

    public Date getDtSaida() {
        return dtSaida;
    }

    public String getModalidadeFrete() {
        return modalidadeFrete;
    }

    public BigDecimal getValorFrete() {
        return valorFrete;
    }

    public BigDecimal getValorSeguro() {
        return valorSeguro;
    }

    public BigDecimal getOutrasDespesas() {
        return outrasDespesas;
    }

    /**
     * This replaces the stored outrasDespesas. valorTotalNota is a separate column and is not
     * recalculated here.
     */
    public void setOutrasDespesas(BigDecimal outrasDespesas) {
        this.outrasDespesas = outrasDespesas;
    }

    public BigDecimal getValorTotalIpi() {
        return valorTotalIpi;
    }

    public BigDecimal getValorTotalProdutos() {
        return valorTotalProdutos;
    }

    public BigDecimal getValorTotalNota() {
        return valorTotalNota;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public BigDecimal getBaseCalculoIcms() {
        return baseCalculoIcms;
    }

    public BigDecimal getValorIcms() {
        return valorIcms;
    }

    public BigDecimal getBaseCalculoIcmsSt() {
        return baseCalculoIcmsSt;
    }

    public BigDecimal getValorIcmsSt() {
        return valorIcmsSt;
    }

    public BigDecimal getTotalPis() {
        return totalPis;
    }

    public BigDecimal getTotalCofins() {
        return totalCofins;
    }

    public String getInformacoesComplementares() {
        return informacoesComplementares;
    }

    public List<NotaSaidaItem> getNotaSaidaItemList() {
        return notaSaidaItemList;
    }
}
