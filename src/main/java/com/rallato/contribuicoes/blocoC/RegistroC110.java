/*
 * Holds the C110 record's two text fields, filled through setters; its REG, C110, comes from the
 * class name.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC110 extends Registro {

    /**
     * Fields are written in declaration order, so COD_INF comes before TXT_COMPL; reordering them
     * changes the line layout.
     */
    private String COD_INF;
    private String TXT_COMPL;

    public void setCOD_INF(String COD_INF) {
        this.COD_INF = COD_INF;
    }

    public void setTXT_COMPL(String TXT_COMPL) {
        this.TXT_COMPL = TXT_COMPL;
    }
}
