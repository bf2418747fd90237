/*
 * Holds the fields of one C175-coded record as Strings, set through one setter per field and
 * stored unchanged. PIS and COFINS each have a parallel group of CST, base, rate, quantity base,
 * quantity rate and value fields. Nothing here computes any of them from the others or checks them
 * against each other, and unset fields stay null.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC175 extends Registro {

    /**
     * CFOP is stored as text, so leading zeros are kept exactly as passed in.
     */
    private String CFOP;
    private String VL_OPR;
    private String VL_DESC;
    private String CST_PIS;
    private String VL_BC_PIS;
    /**
     * ALIQ_PIS and ALIQ_PIS_QUANT are independent Strings, so setting one leaves the other
     * untouched, even when it is null.
     */
    private String ALIQ_PIS;
    private String QUANT_BC_PIS;
    private String ALIQ_PIS_QUANT;
    private String VL_PIS;
    private String CST_COFINS;
    private String VL_BC_COFINS;
    /**
     * The COFINS group works the same way as the PIS group: ALIQ_COFINS, QUANT_BC_COFINS and
     * ALIQ_COFINS_QUANT each have their own setter.
     */
    private String ALIQ_COFINS;
    private String QUANT_BC_COFINS;
    private String ALIQ_COFINS_QUANT;
    private String VL_COFINS;
    private String COD_CTA;
    private String INFO_COMPL;

    public void setCFOP(String CFOP) {
        this.CFOP = CFOP;
    }

    public void setVL_OPR(String VL_OPR) {
        this.VL_OPR = VL_OPR;
    }

    public void setVL_DESC(String VL_DESC) {
        this.VL_DESC = VL_DESC;
    }

    public void setCST_PIS(String CST_PIS) {
        this.CST_PIS = CST_PIS;
    }

    public void setVL_BC_PIS(String VL_BC_PIS) {
        this.VL_BC_PIS = VL_BC_PIS;
    }

    public void setALIQ_PIS(String ALIQ_PIS) {
        this.ALIQ_PIS = ALIQ_PIS;
    }

    public void setQUANT_BC_PIS(String QUANT_BC_PIS) {
        this.QUANT_BC_PIS = QUANT_BC_PIS;
    }

    public void setALIQ_PIS_QUANT(String ALIQ_PIS_QUANT) {
        this.ALIQ_PIS_QUANT = ALIQ_PIS_QUANT;
    }

    public void setVL_PIS(String VL_PIS) {
        this.VL_PIS = VL_PIS;
    }

    public void setCST_COFINS(String CST_COFINS) {
        this.CST_COFINS = CST_COFINS;
    }

    public void setVL_BC_COFINS(String VL_BC_COFINS) {
        this.VL_BC_COFINS = VL_BC_COFINS;
    }

    public void setALIQ_COFINS(String ALIQ_COFINS) {
        this.ALIQ_COFINS = ALIQ_COFINS;
    }

    public void setQUANT_BC_COFINS(String QUANT_BC_COFINS) {
        this.QUANT_BC_COFINS = QUANT_BC_COFINS;
    }

    public void setALIQ_COFINS_QUANT(String ALIQ_COFINS_QUANT) {
        this.ALIQ_COFINS_QUANT = ALIQ_COFINS_QUANT;
    }

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }

    public void setINFO_COMPL(String INFO_COMPL) {
        this.INFO_COMPL = INFO_COMPL;
    }
}
