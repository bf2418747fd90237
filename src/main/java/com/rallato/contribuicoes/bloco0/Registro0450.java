/*
 * Holds a COD_INF and TXT pair of Strings, each with a setter and a getter. Each getter returns
 * exactly what its setter last stored, or null.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0450 extends Registro {

    private String COD_INF;
    private String TXT;

    public void setCOD_INF(String COD_INF) {
        this.COD_INF = COD_INF;
    }

    public String getCOD_INF() {
        return COD_INF;
    }

    public void setTXT(String TXT) {
        this.TXT = TXT;
    }

    public String getTXT() {
        return TXT;
    }
}
