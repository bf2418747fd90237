/*
 * Holds the fields of one D100-coded record as Strings, each set through its own setter and stored
 * unchanged. Dates, amounts and codes are not parsed, so invalid text is accepted, and any field
 * never set stays null.
 */
package com.rallato.contribuicoes.blocoD;

import com.rallato.contribuicoes.util.Registro;

public class RegistroD100 extends Registro {

    private String IND_OPER;
    private String IND_EMIT;
    private String COD_PART;
    private String COD_MOD;
    private String COD_SIT;
    private String SER;
    private String SUB;
    private String NUM_DOC;
    private String CHV_CTE;
    /**
     * DT_DOC and DT_A_P are separate text fields, and neither their format nor their order is
     * checked.
     */
    private String DT_DOC;
    private String DT_A_P;
    private String TP_CTE;
    private String CHV_CTE_REF;
    /**
     * VL_DOC, VL_DESC, VL_SERV, VL_BC_ICMS, VL_ICMS and VL_NT are stored independently and no
     * total is computed. For example, a VL_DOC of "100.00" with a VL_DESC of "10.00" stays as
     * given, and no net amount is produced.
     */
    private String VL_DOC;
    private String VL_DESC;
    private String IND_FRT;
    private String VL_SERV;
    private String VL_BC_ICMS;
    private String VL_ICMS;
    private String VL_NT;
    private String COD_INF;
    private String COD_CTA;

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

    public void setDT_DOC(String DT_DOC) {
        this.DT_DOC = DT_DOC;
    }

    public void setDT_A_P(String DT_A_P) {
        this.DT_A_P = DT_A_P;
    }

    public void setVL_DOC(String VL_DOC) {
        this.VL_DOC = VL_DOC;
    }

    public void setVL_DESC(String VL_DESC) {
        this.VL_DESC = VL_DESC;
    }

    public void setVL_SERV(String VL_SERV) {
        this.VL_SERV = VL_SERV;
    }

    public void setVL_BC_ICMS(String VL_BC_ICMS) {
        this.VL_BC_ICMS = VL_BC_ICMS;
    }

    public void setVL_ICMS(String VL_ICMS) {
        this.VL_ICMS = VL_ICMS;
    }

    public void setVL_NT(String VL_NT) {
        this.VL_NT = VL_NT;
    }
}
