/*
 * Holds an M800 line: four String values, each with a setter, written after REG "M800" in field
 * order. A null value becomes an empty slot between pipes.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM800 extends Registro {

    private String CST_COFINS;
    private String VL_TOT_REC;
    private String COD_CTA;
    private String DESC_COMPL;

    public void setCST_COFINS(String CST_COFINS) {
        this.CST_COFINS = CST_COFINS;
    }

    public void setVL_TOT_REC(String VL_TOT_REC) {
        this.VL_TOT_REC = VL_TOT_REC;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }

    public void setDESC_COMPL(String DESC_COMPL) {
        this.DESC_COMPL = DESC_COMPL;
    }
}
