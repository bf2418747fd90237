/*
 * Holds the fifteen String values of an M610 line, written by reflection in field order after REG
 * "M610". Each setter only stores its argument. Nothing here derives the adjusted base or the
 * contribution from the other values, so callers pass finished dot-decimal amounts, which the
 * writer prints with comma decimals.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM610 extends Registro {

    private String COD_CONT;
    private String VL_REC_BRT;
    private String VL_BC_CONT;
    private String VL_AJUS_ACRES_BC_COFINS;
    private String VL_AJUS_REDUC_BC_COFINS;
    private String VL_BC_CONT_AJUS;
    private String ALIQ_COFINS;
    /**
     * QUANT_BC_COFINS, ALIQ_COFINS_QUANT, VL_CONT_DIFER and VL_CONT_DIFER_ANT have no setter, so
     * each is written as an empty slot.
     */
    private String QUANT_BC_COFINS;
    private String ALIQ_COFINS_QUANT;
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

    /**
     * This is the only getter in the class. Every other value can be set here but not read back
     * through this class.
     */
    public String getVL_BC_CONT() {
        return VL_BC_CONT;
    }

    public void setVL_AJUS_ACRES_BC_COFINS(String VL_AJUS_ACRES_BC_COFINS) {
        this.VL_AJUS_ACRES_BC_COFINS = VL_AJUS_ACRES_BC_COFINS;
    }

    public void setVL_AJUS_REDUC_BC_COFINS(String VL_AJUS_REDUC_BC_COFINS) {
        this.VL_AJUS_REDUC_BC_COFINS = VL_AJUS_REDUC_BC_COFINS;
    }

    public void setVL_BC_CONT_AJUS(String VL_BC_CONT_AJUS) {
        this.VL_BC_CONT_AJUS = VL_BC_CONT_AJUS;
    }

    public void setALIQ_COFINS(String ALIQ_COFINS) {
        this.ALIQ_COFINS = ALIQ_COFINS;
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
}
