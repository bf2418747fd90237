/*
 * Maps a service note with a supplier link and a customer link, its situacao, dates, money totals
 * and ordered lines, all read-only through getters. GeradorSPED keeps the notes it gets from
 * NotaEntradaEJB.listarServicos in notasServicoTomado.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.persistence.*;

@Entity
public class NotaServico implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNotaServico;
    /**
     * tipo is a free string stored beside both idFornecedor and idCliente. Nothing here requires
     * either link to be null.
     */
    private String tipo;
    @ManyToOne
    private Fornecedor idFornecedor;
    @ManyToOne
    private Cliente idCliente;
    private String situacao;
    private String serie;
    private String numero;
    /**
     * dtEmissao and dtCompetencia are date-only columns, independent of each other.
     */
    @Temporal(TemporalType.DATE)
    private Date dtEmissao;
    @Temporal(TemporalType.DATE)
    private Date dtCompetencia;
    /**
     * The totals are stored columns with 2 decimals, not sums over notaServicoItens, so totalPis
     * need not equal the sum of each line's vlPis.
     */
    @Column(precision = 15, scale = 2)
    private BigDecimal totalDocumento;
    private String formaPagamento;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalDesconto;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalBcPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalPis;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalBcCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalCofins;
    @Column(precision = 15, scale = 2)
    private BigDecimal totalISS;
    private String observacao;
    /**
     * This is the inverse side of NotaServicoItem.idNotaServico, loaded ordered by sequencia.
     * Lines with equal sequencia come back in no fixed order.
     */
    @OneToMany(mappedBy = "idNotaServico")
    @OrderBy("sequencia")
    private List<NotaServicoItem> notaServicoItens;

    public String getTipo() {
        return tipo;
    }

    public Fornecedor getIdFornecedor() {
        return idFornecedor;
    }

    public Cliente getIdCliente() {
        return idCliente;
    }

    public String getSituacao() {
        return situacao;
    }

    public String getSerie() {
        return serie;
    }

    public String getNumero() {
        return numero;
    }

    public Date getDtEmissao() {
        return dtEmissao;
    }

    public Date getDtCompetencia() {
        return dtCompetencia;
    }

    public BigDecimal getTotalDocumento() {
        return totalDocumento;
    }

    public String getFormaPagamento() {
        return formaPagamento;
    }

    public BigDecimal getTotalDesconto() {
        return totalDesconto;
    }

    public BigDecimal getTotalBcPis() {
        return totalBcPis;
    }

    public BigDecimal getTotalPis() {
        return totalPis;
    }

    public BigDecimal getTotalBcCofins() {
        return totalBcCofins;
    }

    public BigDecimal getTotalCofins() {
        return totalCofins;
    }

    public BigDecimal getTotalISS() {
        return totalISS;
    }

    public String getObservacao() {
        return observacao;
    }

    public List<NotaServicoItem> getNotaServicoItens() {
        return notaServicoItens;
    }
}
