/*
 * Holds the fourteen String values of an M500 line, written by reflection after REG "M500". Each
 * setter only stores its argument, so VL_CRED, VL_CRED_DISP, VL_CRED_DESC and SLD_CRED are not
 * checked against each other here, and the caller supplies dot-decimal values that already agree.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM500 extends Registro {

    private String COD_CRED;
    private String IND_CRED_ORI;
    private String VL_BC_COFINS;
    private String ALIQ_COFINS;
    /**
     * QUANT_BC_COFINS, ALIQ_COFINS_QUANT, VL_AJUS_ACRES, VL_AJUS_REDUC and VL_CRED_DIF have no
     * setter, so each stays null and is written as an empty slot.
     */
    private String QUANT_BC_COFINS;
    private String ALIQ_COFINS_QUANT;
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

    public void setVL_BC_COFINS(String VL_BC_COFINS) {
        this.VL_BC_COFINS = VL_BC_COFINS;
    }

    public void setALIQ_COFINS(String ALIQ_COFINS) {
        this.ALIQ_COFINS = ALIQ_COFINS;
    }

    public void setVL_CRED(String VL_CRED) {
        this.VL_CRED = VL_CRED;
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

    public void setSLD_CRED(String SLD_CRED) {
        this.SLD_CRED = SLD_CRED;
    }
}
