/*
 * Pairs a COD_NAT String, readable through getCOD_NAT, with a DESCR_NAT String. Both are stored
 * unchanged and stay null until set.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0400 extends Registro {

    private String COD_NAT;
    private String DESCR_NAT;

    public void setCOD_NAT(String COD_NAT) {
        this.COD_NAT = COD_NAT;
    }

    public String getCOD_NAT() {
        return COD_NAT;
    }

    public void setDESCR_NAT(String DESCR_NAT) {
        this.DESCR_NAT = DESCR_NAT;
    }
}
