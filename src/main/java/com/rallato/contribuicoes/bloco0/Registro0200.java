/*
 * Keeps the String fields of one 0200-coded record, filled through setters that store each value
 * unchanged, with only COD_ITEM given a getter. Numeric-looking fields such as ALIQ_ICMS are plain
 * Strings, so no rounding, decimal separator or range is enforced here.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0200 extends Registro {

    private String COD_ITEM;
    private String DESCR_ITEM;
    private String COD_BARRA;
    private String COD_ANT_ITEM;
    private String UNID_INV;
    private String TIPO_ITEM;
    private String COD_NCM;
    private String EX_IPI;
    private String COD_GEN;
    private String COD_LST;
    private String ALIQ_ICMS;

    public void setCOD_ITEM(String COD_ITEM) {
        this.COD_ITEM = COD_ITEM;
    }

    /**
     * Returns the stored reference as is, or null if setCOD_ITEM was never called.
     */
    public String getCOD_ITEM() {
        return COD_ITEM;
    }

    public void setDESCR_ITEM(String DESCR_ITEM) {
        this.DESCR_ITEM = DESCR_ITEM;
    }

    public void setCOD_BARRA(String COD_BARRA) {
        this.COD_BARRA = COD_BARRA;
    }

    public void setUNID_INV(String UNID_INV) {
        this.UNID_INV = UNID_INV;
    }

    public void setTIPO_ITEM(String TIPO_ITEM) {
        this.TIPO_ITEM = TIPO_ITEM;
    }

    public void setCOD_NCM(String COD_NCM) {
        this.COD_NCM = COD_NCM;
    }

    public void setCOD_GEN(String COD_GEN) {
        this.COD_GEN = COD_GEN;
    }

    public void setALIQ_ICMS(String ALIQ_ICMS) {
        this.ALIQ_ICMS = ALIQ_ICMS;
    }
}
