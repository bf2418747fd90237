/*
 * Stores the fields of one C380-coded record as Strings, each set on its own and kept unchanged.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC380 extends Registro {

    private String COD_MOD;
    /**
     * The _INI and _FIN fields are independent Strings, and nothing here compares one with the
     * other, for either dates or document numbers.
     */
    private String DT_DOC_INI;
    private String DT_DOC_FIN;
    private String NUM_DOC_INI;
    private String NUM_DOC_FIN;
    private String VL_DOC;
    private String VL_DOC_CANC;

    public void setCOD_MOD(String COD_MOD) {
        this.COD_MOD = COD_MOD;
    }

    public void setDT_DOC_INI(String DT_DOC_INI) {
        this.DT_DOC_INI = DT_DOC_INI;
    }

    public void setDT_DOC_FIN(String DT_DOC_FIN) {
        this.DT_DOC_FIN = DT_DOC_FIN;
    }

    public void setNUM_DOC_INI(String NUM_DOC_INI) {
        this.NUM_DOC_INI = NUM_DOC_INI;
    }

    public void setNUM_DOC_FIN(String NUM_DOC_FIN) {
        this.NUM_DOC_FIN = NUM_DOC_FIN;
    }

    public void setVL_DOC(String VL_DOC) {
        this.VL_DOC = VL_DOC;
    }
}
