/*
 * Stores the String fields of a 0190-coded record unchanged. UNID can be read back through getUNID
 * and is null until it is set.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0190 extends Registro {

    private String UNID;
    private String DESCR;

    public void setUNID(String UNID) {
        this.UNID = UNID;
    }

    public String getUNID() {
        return UNID;
    }

    public void setDESC(String DESCR) {
        this.DESCR = DESCR;
    }
}
