/*
 * Holds an M410 line. RegistroM810 extends it with no fields, so an M810 line uses the same four
 * values. DESC_COMPL has no setter, so it is written empty.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM410 extends Registro {

    private String NAT_REC;
    private String VL_REC;
    private String COD_CTA;
    private String DESC_COMPL;

    public void setNAT_REC(String NAT_REC) {
        this.NAT_REC = NAT_REC;
    }

    public void setVL_REC(String VL_REC) {
        this.VL_REC = VL_REC;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }
}
