/*
 * Pairs two constants with the codes "03" and "04", the same strings CfopValidation.validarCfop
 * returns for some CFOPs.
 */
package com.rallato.dto;

public enum NaturezaReceita {

    AQUISICAO_SERVICOS_INSUMO("03"),
    ENERGIA_ELETRICA("04");

    private final String codigo;

    NaturezaReceita(String codigo) {
        this.codigo = codigo;
    }

    public String getCodigo() {
        return codigo;
    }
}
