/*
 * Keeps four String fields of a 0110-coded record, each set by its own setter and stored
 * unchanged. No defaults are applied, so any field not set stays null.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0110 extends Registro {

    private String COD_INC_TRIB;
    private String IND_APRO_CRED;
    private String COD_TIPO_CONT;
    private String IND_REG_CUM;

    public void setCOD_INC_TRIB(String COD_INC_TRIB) {
        this.COD_INC_TRIB = COD_INC_TRIB;
    }

    public void setIND_APRO_CRED(String IND_APRO_CRED) {
        this.IND_APRO_CRED = IND_APRO_CRED;
    }

    public void setCOD_TIPO_CONT(String COD_TIPO_CONT) {
        this.COD_TIPO_CONT = COD_TIPO_CONT;
    }

    public void setIND_REG_CUM(String IND_REG_CUM) {
        this.IND_REG_CUM = IND_REG_CUM;
    }
}
