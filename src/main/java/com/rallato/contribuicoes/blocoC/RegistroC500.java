/*
 * Holds the fields of one C500-coded record as Strings, each set through its own setter and stored
 * unchanged. Dates, amounts and the CHV_DOCe value are neither parsed nor checked, so any text,
 * null included, is accepted and kept.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC500 extends Registro {

    private String COD_PART;
    private String COD_MOD;
    private String COD_SIT;
    private String SER;
    private String SUB;
    private String NUM_DOC;
    private String DT_DOC;
    private String DT_ENT;
    private String VL_DOC;
    /**
     * VL_ICMS, VL_PIS and VL_COFINS are stored apart from VL_DOC, and none of them is derived from
     * it.
     */
    private String VL_ICMS;
    private String COD_INF;
    private String VL_PIS;
    private String VL_COFINS;
    /**
     * Written by setCHV_DOCE, whose last letter is upper case, unlike the last letter of the field
     * name.
     */
    private String CHV_DOCe;

    public void setCOD_PART(String COD_PART) {
        this.COD_PART = COD_PART;
    }

    public void setCOD_MOD(String COD_MOD) {
        this.COD_MOD = COD_MOD;
    }

    public void setCOD_SIT(String COD_SIT) {
        this.COD_SIT = COD_SIT;
    }

    public void setSER(String SER) {
        this.SER = SER;
    }

    public void setSUB(String SUB) {
        this.SUB = SUB;
    }

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    public void setDT_DOC(String DT_DOC) {
        this.DT_DOC = DT_DOC;
    }

    public void setDT_ENT(String DT_ENT) {
        this.DT_ENT = DT_ENT;
    }

    public void setVL_DOC(String VL_DOC) {
        this.VL_DOC = VL_DOC;
    }

    public void setVL_ICMS(String VL_ICMS) {
        this.VL_ICMS = VL_ICMS;
    }

    public void setVL_PIS(String VL_PIS) {
        this.VL_PIS = VL_PIS;
    }

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setCHV_DOCE(String CHV_DOCe) {
        this.CHV_DOCe = CHV_DOCe;
    }
}
