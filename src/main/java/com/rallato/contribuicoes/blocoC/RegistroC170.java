/*
 * Holds the item-level fields of one C170-coded record as Strings, each set by its own setter with
 * no parsing, rounding or cross-checking. VL_ITEM and CFOP are the two fields with getters, which
 * return exactly the last stored String or null. Quantities, rates and amounts are all text, so
 * any arithmetic on them happens outside this class.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC170 extends Registro {

    /**
     * Comparing NUM_ITEM values as Strings orders them lexically, so "10" sorts before "9". They
     * must be parsed before they can be ordered numerically.
     */
    private String NUM_ITEM;
    private String COD_ITEM;
    private String DESCR_COMPL;
    private String QTD;
    private String UNID;
    private String VL_ITEM;
    private String VL_DESC;
    private String IND_MOV;
    private String CST_ICMS;
    private String CFOP;
    private String COD_NAT;
    /**
     * Each base, rate and value group is stored field by field, and nothing derives one value from
     * the others.
     */
    private String VL_BC_ICMS;
    private String ALIQ_ICMS;
    private String VL_ICMS;
    private String VL_BC_ICMS_ST;
    private String ALIQ_ST;
    private String VL_ICMS_ST;
    private String IND_APUR;
    private String CST_IPI;
    private String COD_ENQ;
    private String VL_BC_IPI;
    private String ALIQ_IPI;
    private String VL_IPI;
    private String CST_PIS;
    private String VL_BC_PIS;
    private String ALIQ_PIS;
    private String QUANT_BC_PIS;
    private String ALIQ_PIS_QUANT;
    private String VL_PIS;
    private String CST_COFINS;
    private String VL_BC_COFINS;
    private String ALIQ_COFINS;
    private String QUANT_BC_COFINS;
    private String ALIQ_COFINS_QUANT;
    private String VL_COFINS;
    private String COD_CTA;

    public void setNUM_ITEM(String NUM_ITEM) {
        this.NUM_ITEM = NUM_ITEM;
    }

    public void setCOD_ITEM(String COD_ITEM) {
        this.COD_ITEM = COD_ITEM;
    }

    public void setDESCR_COMPL(String DESCR_COMPL) {
        this.DESCR_COMPL = DESCR_COMPL;
    }

    public void setQTD(String QTD) {
        this.QTD = QTD;
    }

    public void setUNID(String UNID) {
        this.UNID = UNID;
    }

    public void setVL_ITEM(String VL_ITEM) {
        this.VL_ITEM = VL_ITEM;
    }

    /**
     * Returns the stored reference unchanged, or null before setVL_ITEM runs. Callers that sum
     * items must parse it and decide how to treat null.
     */
    public String getVL_ITEM() {
        return VL_ITEM;
    }

    public void setVL_DESC(String VL_DESC) {
        this.VL_DESC = VL_DESC;
    }

    public void setIND_MOV(String IND_MOV) {
        this.IND_MOV = IND_MOV;
    }

    public void setCST_ICMS(String CST_ICMS) {
        this.CST_ICMS = CST_ICMS;
    }

    public void setCFOP(String CFOP) {
        this.CFOP = CFOP;
    }

    /**
     * Returns CFOP exactly as stored, including any leading zeros or spaces, because setCFOP does
     * no trimming.
     */
    public String getCFOP() {
        return CFOP;
    }

    public void setVL_BC_ICMS(String VL_BC_ICMS) {
        this.VL_BC_ICMS = VL_BC_ICMS;
    }

    public void setALIQ_ICMS(String ALIQ_ICMS) {
        this.ALIQ_ICMS = ALIQ_ICMS;
    }

    public void setVL_ICMS(String VL_ICMS) {
        this.VL_ICMS = VL_ICMS;
    }

    public void setVL_BC_ICMS_ST(String VL_BC_ICMS_ST) {
        this.VL_BC_ICMS_ST = VL_BC_ICMS_ST;
    }

    public void setALIQ_ST(String ALIQ_ST) {
        this.ALIQ_ST = ALIQ_ST;
    }

    public void setVL_ICMS_ST(String VL_ICMS_ST) {
        this.VL_ICMS_ST = VL_ICMS_ST;
    }

    public void setIND_APUR(String IND_APUR) {
        this.IND_APUR = IND_APUR;
    }

    public void setCST_IPI(String CST_IPI) {
        this.CST_IPI = CST_IPI;
    }

    public void setVL_BC_IPI(String VL_BC_IPI) {
        this.VL_BC_IPI = VL_BC_IPI;
    }

    public void setALIQ_IPI(String ALIQ_IPI) {
        this.ALIQ_IPI = ALIQ_IPI;
    }

    public void setVL_IPI(String VL_IPI) {
        this.VL_IPI = VL_IPI;
    }

    public void setCST_PIS(String CST_PIS) {
        this.CST_PIS = CST_PIS;
    }

    public void setVL_BC_PIS(String VL_BC_PIS) {
        this.VL_BC_PIS = VL_BC_PIS;
    }

    /**
     * Writes the ALIQ_PIS field. The _PERC in the method name does not appear in the field name.
     */
    public void setALIQ_PIS_PERC(String ALIQ_PIS) {
        this.ALIQ_PIS = ALIQ_PIS;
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

    /**
     * Writes the ALIQ_COFINS field, in the same way that setALIQ_PIS_PERC writes ALIQ_PIS.
     */
    public void setALIQ_COFINS_PERC(String ALIQ_COFINS) {
        this.ALIQ_COFINS = ALIQ_COFINS;
    }

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }
}
