package com.rallato.contribuicoes.util.blocoA;

import com.rallato.contribuicoes.util.Registro;

/**
 * Holds the seventeen String values of an A170 item line, written by reflection in field order
 * after REG "A170". Each setter stores its argument unchanged, so PIS and COFINS bases, rates and
 * amounts are not derived from one another here.
 */
public class RegistroA170 extends Registro {

    private String NUM_ITEM;
    private String COD_ITEM;
    private String DESCR_COMPL;
    private String VL_ITEM;
    /**
     * VL_DESC has no setter, so it stays null and the writer prints it as an empty slot.
     */
    private String VL_DESC;
    /**
     * A code from CfopValidation.validarCfop such as "02" fits here. The "" it returns for other
     * CFOPs prints the same as null, as an empty slot.
     */
    private String NAT_BC_CRED;
    private String IND_ORIG_CRED;
    private String CST_PIS;
    private String VL_BC_PIS;
    /**
     * Rates are stored dot-decimal like amounts, so "1.65" is written as "1,65".
     */
    private String ALIQ_PIS;
    private String VL_PIS;
    private String CST_COFINS;
    private String VL_BC_COFINS;
    private String ALIQ_COFINS;
    private String VL_COFINS;
    /**
     * An account code with dots must use two backslashes for each dot it keeps, since a plain dot
     * would be written as a comma.
     */
    private String COD_CTA;
    private String COD_CCUS;

    public void setNUM_ITEM(String NUM_ITEM) {
        this.NUM_ITEM = NUM_ITEM;
    }

    public void setCOD_ITEM(String COD_ITEM) {
        this.COD_ITEM = COD_ITEM;
    }

    public void setDESCR_COMPL(String DESCR_COMPL) {
        this.DESCR_COMPL = DESCR_COMPL;
    }

    public void setVL_ITEM(String VL_ITEM) {
        this.VL_ITEM = VL_ITEM;
    }

    public void setNAT_BC_CRED(String NAT_BC_CRED) {
        this.NAT_BC_CRED = NAT_BC_CRED;
    }

    public void setIND_ORIG_CRED(String IND_ORIG_CRED) {
        this.IND_ORIG_CRED = IND_ORIG_CRED;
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

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setCOD_CTA(String COD_CTA) {
        this.COD_CTA = COD_CTA;
    }

    public void setCOD_CCUS(String COD_CCUS) {
        this.COD_CCUS = COD_CCUS;
    }
}
