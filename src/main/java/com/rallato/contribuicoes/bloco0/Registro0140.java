/*
 * Keeps the String fields of one 0140-coded record. Each setter stores its argument unchanged,
 * without trimming, padding or validation, and fields never set stay null.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0140 extends Registro {

    /**
     * COD_EST is stored like the rest, as an uninterpreted String.
     */
    private String COD_EST;
    private String NOME;
    private String CNPJ;
    private String UF;
    private String IE;
    private String COD_MUN;
    private String IM;
    private String SUFRAMA;

    public void setCOD_EST(String COD_EST) {
        this.COD_EST = COD_EST;
    }

    public void setNOME(String NOME) {
        this.NOME = NOME;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public void setUF(String UF) {
        this.UF = UF;
    }

    public void setIE(String IE) {
        this.IE = IE;
    }

    public void setCOD_MUN(String COD_MUN) {
        this.COD_MUN = COD_MUN;
    }

    public void setIM(String IM) {
        this.IM = IM;
    }

    public void setSUFRAMA(String SUFRAMA) {
        this.SUFRAMA = SUFRAMA;
    }
}
