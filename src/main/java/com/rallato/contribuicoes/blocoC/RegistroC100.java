/*
 * Holds the header fields of one C100-coded record as Strings, set one by one through plain
 * setters with no conversion or check. Amounts, dates and codes all keep the caller's text, so an
 * empty string and null stay distinct and neither is interpreted. VL_MERC is the only field with a
 * getter, which returns the stored String unchanged.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC100 extends Registro {

    /**
     * IND_OPER, IND_EMIT and the other indicator fields accept any String, and no allowed set of
     * values is enforced here.
     */
    private String IND_OPER;
    private String IND_EMIT;
    private String COD_PART;
    private String COD_MOD;
    private String COD_SIT;
    private String SER;
    private String NUM_DOC;
    private String CHV_NFE;
    /**
     * DT_DOC and DT_E_S are kept as text, so neither their format nor their order relative to each
     * other is checked.
     */
    private String DT_DOC;
    private String DT_E_S;
    /**
     * No relation between VL_DOC and the other amounts, such as VL_MERC or VL_DESC, is computed or
     * checked, and each is stored on its own.
     */
    private String VL_DOC;
    private String IND_PGTO;
    private String VL_DESC;
    private String VL_ABAT_NT;
    private String VL_MERC;
    private String IND_FRT;
    private String VL_FRT;
    private String VL_SEG;
    private String VL_OUT_DA;
    private String VL_BC_ICMS;
    private String VL_ICMS;
    private String VL_BC_ICMS_ST;
    private String VL_ICMS_ST;
    private String VL_IPI;
    /**
     * VL_PIS, VL_COFINS and their _ST counterparts are separate fields, and each is set only by
     * its own setter.
     */
    private String VL_PIS;
    private String VL_COFINS;
    private String VL_PIS_ST;
    private String VL_COFINS_ST;

    public void setIND_OPER(String IND_OPER) {
        this.IND_OPER = IND_OPER;
    }

    public void setIND_EMIT(String IND_EMIT) {
        this.IND_EMIT = IND_EMIT;
    }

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

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    public void setCHV_NFE(String CHV_NFE) {
        this.CHV_NFE = CHV_NFE;
    }

    public void setDT_DOC(String DT_DOC) {
        this.DT_DOC = DT_DOC;
    }

    public void setDT_E_S(String DT_E_S) {
        this.DT_E_S = DT_E_S;
    }

    public void setVL_DOC(String VL_DOC) {
        this.VL_DOC = VL_DOC;
    }

    public void setIND_PGTO(String IND_PGTO) {
        this.IND_PGTO = IND_PGTO;
    }

    public void setVL_DESC(String VL_DESC) {
        this.VL_DESC = VL_DESC;
    }

    public void setVL_ABAT_NT(String VL_ABAT_NT) {
        this.VL_ABAT_NT = VL_ABAT_NT;
    }

    public void setVL_MERC(String VL_MERC) {
        this.VL_MERC = VL_MERC;
    }

    /**
     * Reads back the raw String, or null if setVL_MERC has not run. A caller doing arithmetic on
     * it must parse it and handle null itself.
     */
    public String getVL_MERC() {
        return VL_MERC;
    }

    public void setIND_FRT(String IND_FRT) {
        this.IND_FRT = IND_FRT;
    }

    public void setVL_FRT(String VL_FRT) {
        this.VL_FRT = VL_FRT;
    }

    public void setVL_SEG(String VL_SEG) {
        this.VL_SEG = VL_SEG;
    }

    public void setVL_OUT_DA(String VL_OUT_DA) {
        this.VL_OUT_DA = VL_OUT_DA;
    }

    public void setVL_BC_ICMS(String VL_BC_ICMS) {
        this.VL_BC_ICMS = VL_BC_ICMS;
    }

    public void setVL_ICMS(String VL_ICMS) {
        this.VL_ICMS = VL_ICMS;
    }

    public void setVL_BC_ICMS_ST(String VL_BC_ICMS_ST) {
        this.VL_BC_ICMS_ST = VL_BC_ICMS_ST;
    }

    public void setVL_ICMS_ST(String VL_ICMS_ST) {
        this.VL_ICMS_ST = VL_ICMS_ST;
    }

    public void setVL_IPI(String VL_IPI) {
        this.VL_IPI = VL_IPI;
    }

    public void setVL_PIS(String VL_PIS) {
        this.VL_PIS = VL_PIS;
    }

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setVL_PIS_ST(String VL_PIS_ST) {
        this.VL_PIS_ST = VL_PIS_ST;
    }

    public void setVL_COFINS_ST(String VL_COFINS_ST) {
        this.VL_COFINS_ST = VL_COFINS_ST;
    }
}
