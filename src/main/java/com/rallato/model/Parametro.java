/*
 * Maps the parameter row that GeradorSPED.gerar reads through ParametroEJB.parametro to take the
 * sales account from it.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Parametro implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idParametro;
    /**
     * This is a Boolean wrapper, so null is possible, and unboxing a null in an if throws
     * NullPointerException.
     */
    private Boolean destacaIpiCampoProprio;
    /** Conta parametrizada para MERCADORIAS VENDIDAS. */
    @ManyToOne
    private PlanoContas idPlanoContasVendas;

    public Boolean getDestacaIpiCampoProprio() {
        return destacaIpiCampoProprio;
    }

    public PlanoContas getIdPlanoContasVendas() {
        return idPlanoContasVendas;
    }
}
