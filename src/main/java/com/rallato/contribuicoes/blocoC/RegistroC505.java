/*
 * Keeps the COFINS fields of one C505-coded record as Strings, stored unchanged by their setters.
 * RegistroD505 extends this class, so any change made here also changes that class.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC505 extends Registro {

    private String CST_COFINS;
    private String VL_ITEM;
    private String NAT_BC_CRED;
    /**
     * VL_BC_COFINS, ALIQ_COFINS and VL_COFINS are stored independently, and the product of base
     * and rate is never checked against VL_COFINS.
     */
    private String VL_BC_COFINS;
    private String ALIQ_COFINS;
    private String VL_COFINS;
    private String COD_CTA;

    public void setCST_COFINS(String CST_COFINS) {
        this.CST_COFINS = CST_COFINS;
    }

    public void setVL_ITEM(String VL_ITEM) {
        this.VL_ITEM = VL_ITEM;
    }

    public void setNAT_BC_CRED(String NAT_BC_CRED) {
        this.NAT_BC_CRED = NAT_BC_CRED;
    }

    public void setVL_BC_COFINS(String VL_BC_COFINS) {
        this.VL_BC_COFINS = VL_BC_COFINS;
    }

    public void setALIQ_COFINS(String ALIQ_COFINS) {
        this.ALIQ_COFINS = ALIQ_COFINS;
    }

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }
}
