/*
 * Holds the String values of one M105 line: the writer prints REG "M105", taken from the class
 * name after "Registro", and then reads every String field here by reflection, in field order, one
 * value between each pair of pipes.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM105 extends Registro {

    private String NAT_BC_CRED;
    private String CST_PIS;
    private String VL_BC_PIS_TOT;
    /**
     * VL_BC_PIS_CUM, QUANT_BC_PIS_TOT, QUANT_BC_PIS and DESC_CRED have no setter, so they stay
     * null, and the writer prints null as an empty slot.
     */
    private String VL_BC_PIS_CUM;
    private String VL_BC_PIS_NC;
    private String VL_BC_PIS;
    private String QUANT_BC_PIS_TOT;
    private String QUANT_BC_PIS;
    private String DESC_CRED;

    public void setNAT_BC_CRED(String NAT_BC_CRED) {
        this.NAT_BC_CRED = NAT_BC_CRED;
    }

    public void setCST_PIS(String CST_PIS) {
        this.CST_PIS = CST_PIS;
    }

    public void setVL_BC_PIS_TOT(String VL_BC_PIS_TOT) {
        this.VL_BC_PIS_TOT = VL_BC_PIS_TOT;
    }

    public String getVL_BC_PIS_TOT() {
        return VL_BC_PIS_TOT;
    }

    public void setVL_BC_PIS_NC(String VL_BC_PIS_NC) {
        this.VL_BC_PIS_NC = VL_BC_PIS_NC;
    }

    public void setVL_BC_PIS(String VL_BC_PIS) {
        this.VL_BC_PIS = VL_BC_PIS;
    }
}
