/*
 * Holds the M200 totals as Strings. RegistroM600 extends it with no fields of its own, so an M600
 * line carries these same twelve values under REG "M600". Amounts are stored with a dot for
 * decimals, and the writer turns each "." into a comma, so "1500.25" is written as "1500,25".
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;
import com.rallato.util.OUtil;

import java.math.BigDecimal;

public class RegistroM200 extends Registro {

    private String VL_TOT_CONT_NC_PER;
    private String VL_TOT_CRED_DESC;
    /**
     * VL_TOT_CRED_DESC_ANT, VL_RET_NC, VL_OUT_DED_NC, VL_RET_CUM and VL_OUT_DED_CUM have no setter
     * here, so they stay null and are written as empty slots.
     */
    private String VL_TOT_CRED_DESC_ANT;
    private String VL_TOT_CONT_NC_DEV;
    private String VL_RET_NC;
    private String VL_OUT_DED_NC;
    private String VL_CONT_NC_REC;
    private String VL_TOT_CONT_CUM_PER;
    private String VL_RET_CUM;
    private String VL_OUT_DED_CUM;
    private String VL_CONT_CUM_REC;
    private String VL_TOT_CONT_REC;

    public void setVL_TOT_CONT_NC_PER(String VL_TOT_CONT_NC_PER) {
        this.VL_TOT_CONT_NC_PER = VL_TOT_CONT_NC_PER;
    }

    public String getVL_TOT_CONT_NC_PER() {
        return VL_TOT_CONT_NC_PER;
    }

    public void setVL_TOT_CRED_DESC(String VL_TOT_CRED_DESC) {
        this.VL_TOT_CRED_DESC = VL_TOT_CRED_DESC;
    }

    public String getVL_TOT_CRED_DESC() {
        return VL_TOT_CRED_DESC;
    }

    public void setVL_TOT_CONT_NC_DEV(String VL_TOT_CONT_NC_DEV) {
        this.VL_TOT_CONT_NC_DEV = VL_TOT_CONT_NC_DEV;
    }

    /**
     * Overload for computed amounts: it stores whatever String OUtil.getValorByBigDecimal returns
     * for the value with 2 as its second argument, so the caller does not build the String itself.
     */
    public void setVL_TOT_CONT_NC_DEV(BigDecimal VL_TOT_CONT_NC_DEV) {
        this.VL_TOT_CONT_NC_DEV = OUtil.getValorByBigDecimal(VL_TOT_CONT_NC_DEV, 2);
    }

    public void setVL_CONT_NC_REC(String VL_CONT_NC_REC) {
        this.VL_CONT_NC_REC = VL_CONT_NC_REC;
    }

    public void setVL_TOT_CONT_CUM_PER(String VL_TOT_CONT_CUM_PER) {
        this.VL_TOT_CONT_CUM_PER = VL_TOT_CONT_CUM_PER;
    }

    public String getVL_TOT_CONT_CUM_PER() {
        return VL_TOT_CONT_CUM_PER;
    }

    public void setVL_CONT_CUM_REC(String VL_CONT_CUM_REC) {
        this.VL_CONT_CUM_REC = VL_CONT_CUM_REC;
    }

    public String getVL_CONT_CUM_REC() {
        return VL_CONT_CUM_REC;
    }

    public void setVL_TOT_CONT_REC(String VL_TOT_CONT_REC) {
        this.VL_TOT_CONT_REC = VL_TOT_CONT_REC;
    }
}
