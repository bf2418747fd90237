/*
 * Stores two Strings, CNPJ and IND_ESCRI, for a C010-coded record, each kept exactly as its setter
 * received it.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC010 extends Registro {

    private String CNPJ;
    private String IND_ESCRI;

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public void setIND_ESCRI(String IND_ESCRI) {
        this.IND_ESCRI = IND_ESCRI;
    }
}
