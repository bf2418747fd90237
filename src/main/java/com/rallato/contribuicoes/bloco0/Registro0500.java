/*
 * Keeps the String fields of one 0500-coded record, each stored unchanged by its setter with no
 * parsing of dates or levels. COD_CTA alone has a getter.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0500 extends Registro {

    /**
     * DT_ALT and NIVEL are held as text, so an invalid date or a non-numeric level is accepted
     * without error.
     */
    private String DT_ALT;
    private String COD_NAT_CC;
    private String IND_CTA;
    private String NIVEL;
    private String COD_CTA;
    private String NOME_CTA;
    private String COD_CTA_REF;
    private String CNPJ_EST;

    public void setDT_ALT(String DT_ALT) {
        this.DT_ALT = DT_ALT;
    }

    public void setCOD_NAT_CC(String COD_NAT_CC) {
        this.COD_NAT_CC = COD_NAT_CC;
    }

    public void setIND_CTA(String IND_CTA) {
        this.IND_CTA = IND_CTA;
    }

    public void setNIVEL(String NIVEL) {
        this.NIVEL = NIVEL;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }

    public String getCOD_CTA() {
        return COD_CTA;
    }

    public void setNOME_CTA(String NOME_CTA) {
        this.NOME_CTA = NOME_CTA;
    }
}
