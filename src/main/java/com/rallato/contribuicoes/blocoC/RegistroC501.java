/*
 * Keeps the PIS fields of one C501-coded record as Strings, stored unchanged by their setters.
 * RegistroD501 extends this class, so any field or setter added here also appears in that record.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC501 extends Registro {

    private String CST_PIS;
    private String VL_ITEM;
    private String NAT_BC_CRED;
    /**
     * VL_BC_PIS, ALIQ_PIS and VL_PIS are set independently, so VL_PIS is not computed as base
     * times rate.
     */
    private String VL_BC_PIS;
    private String ALIQ_PIS;
    private String VL_PIS;
    private String COD_CTA;

    public void setCST_PIS(String CST_PIS) {
        this.CST_PIS = CST_PIS;
    }

    public void setVL_ITEM(String VL_ITEM) {
        this.VL_ITEM = VL_ITEM;
    }

    public void setNAT_BC_CRED(String NAT_BC_CRED) {
        this.NAT_BC_CRED = NAT_BC_CRED;
    }

    public void setVL_BC_PIS(String VL_BC_PIS) {
        this.VL_BC_PIS = VL_BC_PIS;
    }

    public void setALIQ_PIS(String ALIQ_PIS) {
        this.ALIQ_PIS = ALIQ_PIS;
    }

    public void setVL_PIS(String VL_PIS) {
        this.VL_PIS = VL_PIS;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }
}
