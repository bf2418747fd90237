/*
 * Maps an incoming note's header row: the supplier link, identifying strings, two date-only
 * columns, the money totals and the list of payables. GeradorSPED loads these through
 * NotaEntradaEJB.listarPorPeriodo, filtering by the modelo strings it passes, so modelo decides
 * which of its lists a note lands in. Only idCfop can be changed through this class; every other
 * field is read through a getter.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

@Entity
public class NotaEntrada implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNotaEntrada;
    @ManyToOne
    private Fornecedor idFornecedor;
    /**
     * modelo is matched as text against the strings GeradorSPED passes, so the stored value must
     * match exactly, leading zeros included; for example, "1" would not match "01".
     */
    private String modelo;
    private String status;
    private String serie;
    private String numero;
    private String freteConta;
    private String chaveAcesso;
    /**
     * This is a date-only mapping, so no time of day is stored and dtEmissao and dtEntrada read
     * back as the start of their day.
     */
    @Temporal(TemporalType.DATE)
    private Date dtEmissao;
    @Temporal(TemporalType.DATE)
    private Date dtEntrada;
    /**
     * Money columns hold up to 15 digits with 2 after the point, which leaves 13 for the integer
     * part, so 9999999999999.99 is the largest value that fits.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal valorFrete;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorSeguro;
    @Column(precision = 15, scale = 2)
    private BigDecimal desconto;
    @Column(precision = 15, scale = 2)
    private BigDecimal outrasDespesas;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotalIpi;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcms;
    @Column(precision = 15, scale = 2)
    private BigDecimal baseCalculoIcmsSt;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorIcmsSt;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotalProdutos;
    @Column(precision = 15, scale = 2)
    private BigDecimal valorTotalNota;
    @ManyToOne
    private Cfop idCfop;
    /**
     * This is the inverse side of ContasPagar.idNotaEntrada. Changing this list alone writes
     * nothing; the link is saved from each ContasPagar.
     */
    @OneToMany(mappedBy = "idNotaEntrada")
    private List<ContasPagar> contasPagarList;

    public Integer getIdNotaEntrada() {
        return idNotaEntrada;
    }

    public Fornecedor getIdFornecedor() {
        return idFornecedor;
    }

    public String getModelo() {
        return modelo;
    }

    public String getStatus() {
        return status;
    }

    public String getSerie() {
        return serie;
    }

    public String getNumero() {
        return numero;
    }

    public String getFreteConta() {
        return freteConta;
    }

    public String getChaveAcesso() {
        return chaveAcesso;
    }

    public Date getDtEmissao() {
        return dtEmissao;
    }

    public Date getDtEntrada() {
        return dtEntrada;
    }

    public BigDecimal getValorFrete() {
        return valorFrete;
    }

    public BigDecimal getValorSeguro() {
        return valorSeguro;
    }

    public BigDecimal getDesconto() {
        return desconto;
    }

    public BigDecimal getOutrasDespesas() {
        return outrasDespesas;
    }

    public BigDecimal getValorTotalIpi() {
        return valorTotalIpi;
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

    public BigDecimal getValorPis() {
        return valorPis;
    }

    public BigDecimal getValorCofins() {
        return valorCofins;
    }

    public BigDecimal getValorTotalProdutos() {
        return valorTotalProdutos;
    }

    public BigDecimal getValorTotalNota() {
        return valorTotalNota;
    }

    public Cfop getIdCfop() {
        return idCfop;
    }

    /**
     * This is the only setter on the entity. It replaces the note-level idCfop reference, which is
     * written when the managed entity is flushed.
     */
    public void setIdCfop(Cfop idCfop) {
        this.idCfop = idCfop;
    }

    public List<ContasPagar> getContasPagarList() {
        return contasPagarList;
    }
}
