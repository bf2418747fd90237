/*
 * Holds one M205 line's three String values. RegistroM605 extends it without adding fields, so an
 * M605 line is written from these same three values under REG "M605".
 */
package com.rallato.contribuicoes.blocoM;

import com.rallato.contribuicoes.util.Registro;

public class RegistroM205 extends Registro {

    private String NUM_CAMPO;
    private String COD_REC;
    private String VL_DEBITO;

    public void setNUM_CAMPO(String NUM_CAMPO) {
        this.NUM_CAMPO = NUM_CAMPO;
    }

    public void setCOD_REC(String COD_REC) {
        this.COD_REC = COD_REC;
    }

    public void setVL_DEBITO(String VL_DEBITO) {
        this.VL_DEBITO = VL_DEBITO;
    }
}
