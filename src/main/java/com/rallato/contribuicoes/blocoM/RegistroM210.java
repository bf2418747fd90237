/*
 * Holds the fifteen String values of an M210 line, written by reflection in field order after REG
 * "M210". Each setter only stores its argument. Nothing here checks that the adjusted base or the
 * contribution agrees with the other values, so callers pass finished dot-decimal amounts, which
 * the writer prints with comma decimals.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM210 extends Registro {

    private String COD_CONT;
    private String VL_REC_BRT;
    private String VL_BC_CONT;
    private String VL_AJUS_ACRES_BC_PIS;
    private String VL_AJUS_REDUC_BC_PIS;
    private String VL_BC_CONT_AJUS;
    private String ALIQ_PIS;
    /**
     * QUANT_BC_PIS, ALIQ_PIS_QUANT, VL_CONT_DIFER and VL_CONT_DIFER_ANT have no setter, so each is
     * written as an empty slot.
     */
    private String QUANT_BC_PIS;
    private String ALIQ_PIS_QUANT;
    private String VL_CONT_APUR;
    private String VL_AJUS_ACRES;
    private String VL_AJUS_REDUC;
    private String VL_CONT_DIFER;
    private String VL_CONT_DIFER_ANT;
    private String VL_CONT_PER;

    public void setCOD_CONT(String COD_CONT) {
        this.COD_CONT = COD_CONT;
    }

    public void setVL_REC_BRT(String VL_REC_BRT) {
        this.VL_REC_BRT = VL_REC_BRT;
    }

    public void setVL_BC_CONT(String VL_BC_CONT) {
        this.VL_BC_CONT = VL_BC_CONT;
    }

    public void setVL_AJUS_ACRES_BC_PIS(String VL_AJUS_ACRES_BC_PIS) {
        this.VL_AJUS_ACRES_BC_PIS = VL_AJUS_ACRES_BC_PIS;
    }

    public void setVL_AJUS_REDUC_BC_PIS(String VL_AJUS_REDUC_BC_PIS) {
        this.VL_AJUS_REDUC_BC_PIS = VL_AJUS_REDUC_BC_PIS;
    }

    /**
     * This method sets VL_BC_CONT_AJUS, and callers must use it under this name, which differs
     * from the field's.
     */
    public void setVL_BC_CONT_AJUST(String VL_BC_CONT_AJUS) {
        this.VL_BC_CONT_AJUS = VL_BC_CONT_AJUS;
    }

    public void setALIQ_PIS(String ALIQ_PIS) {
        this.ALIQ_PIS = ALIQ_PIS;
    }

    public void setVL_CONT_APUR(String VL_CONT_APUR) {
        this.VL_CONT_APUR = VL_CONT_APUR;
    }

    public void setVL_AJUS_ACRES(String VL_AJUS_ACRES) {
        this.VL_AJUS_ACRES = VL_AJUS_ACRES;
    }

    public void setVL_AJUS_REDUC(String VL_AJUS_REDUC) {
        this.VL_AJUS_REDUC = VL_AJUS_REDUC;
    }

    public void setVL_CONT_PER(String VL_CONT_PER) {
        this.VL_CONT_PER = VL_CONT_PER;
    }

    public String getVL_CONT_PER() {
        return VL_CONT_PER;
    }
}
