/*
 * Holds the fields of one M100-coded record as Strings, each stored unchanged by its own setter,
 * and VL_CRED_DESC is the only field with a getter. Credit amounts are not computed from one
 * another, so values such as VL_CRED_DISP and SLD_CRED keep whatever the caller set, even when
 * they do not agree with each other.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM100 extends Registro {

    private String COD_CRED;
    private String IND_CRED_ORI;
    /**
     * VL_BC_PIS, ALIQ_PIS, QUANT_BC_PIS and VL_CRED are independent, so VL_CRED is not derived
     * from the base and the rate.
     */
    private String VL_BC_PIS;
    private String ALIQ_PIS;
    private String QUANT_BC_PIS;
    private String ALIQ_PIS_QUANT;
    private String VL_CRED;
    private String VL_AJUS_ACRES;
    private String VL_AJUS_REDUC;
    private String VL_CRED_DIF;
    private String VL_CRED_DISP;
    private String IND_DESC_CRED;
    private String VL_CRED_DESC;
    private String SLD_CRED;

    public void setCOD_CRED(String COD_CRED) {
        this.COD_CRED = COD_CRED;
    }

    public void setIND_CRED_ORI(String IND_CRED_ORI) {
        this.IND_CRED_ORI = IND_CRED_ORI;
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

    public void setVL_CRED(String VL_CRED) {
        this.VL_CRED = VL_CRED;
    }

    public void setVL_AJUS_ACRES(String VL_AJUS_ACRES) {
        this.VL_AJUS_ACRES = VL_AJUS_ACRES;
    }

    public void setVL_AJUS_REDUC(String VL_AJUS_REDUC) {
        this.VL_AJUS_REDUC = VL_AJUS_REDUC;
    }

    public void setVL_CRED_DIF(String VL_CRED_DIF) {
        this.VL_CRED_DIF = VL_CRED_DIF;
    }

    public void setVL_CRED_DISP(String VL_CRED_DISP) {
        this.VL_CRED_DISP = VL_CRED_DISP;
    }

    public void setIND_DESC_CRED(String IND_DESC_CRED) {
        this.IND_DESC_CRED = IND_DESC_CRED;
    }

    public void setVL_CRED_DESC(String VL_CRED_DESC) {
        this.VL_CRED_DESC = VL_CRED_DESC;
    }

    /**
     * Returns the stored String, or null if it was never set. A caller that sums it across records
     * has to parse it and handle null itself.
     */
    public String getVL_CRED_DESC() {
        return VL_CRED_DESC;
    }

    public void setSLD_CRED(String SLD_CRED) {
        this.SLD_CRED = SLD_CRED;
    }
}
