/*
 * Holds the String values of one M505 line: the writer prints REG "M505", taken from the class
 * name, and then every String field here by reflection, in field order.
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM505 extends Registro {

    private String NAT_BC_CRED;
    private String CST_COFINS;
    private String VL_BC_COFINS_TOT;
    /**
     * VL_BC_COFINS_CUM, QUANT_BC_COFINS_TOT, QUANT_BC_COFINS and DESC_CRED have no setter, so they
     * stay null and are written as empty slots.
     */
    private String VL_BC_COFINS_CUM;
    private String VL_BC_COFINS_NC;
    private String VL_BC_COFINS;
    private String QUANT_BC_COFINS_TOT;
    private String QUANT_BC_COFINS;
    private String DESC_CRED;

    public void setNAT_BC_CRED(String NAT_BC_CRED) {
        this.NAT_BC_CRED = NAT_BC_CRED;
    }

    public void setCST_COFINS(String CST_COFINS) {
        this.CST_COFINS = CST_COFINS;
    }

    public void setVL_BC_COFINS_TOT(String VL_BC_COFINS_TOT) {
        this.VL_BC_COFINS_TOT = VL_BC_COFINS_TOT;
    }

    public void setVL_BC_COFINS_NC(String VL_BC_COFINS_NC) {
        this.VL_BC_COFINS_NC = VL_BC_COFINS_NC;
    }

    public void setVL_BC_COFINS(String VL_BC_COFINS) {
        this.VL_BC_COFINS = VL_BC_COFINS;
    }
}
