/*
 * Holds the String fields of one 0150-coded record, each stored unchanged by its setter. COD_PART
 * is the only field given a getter here, and fields never set stay null.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0150 extends Registro {

    private String COD_PART;
    private String NOME;
    private String COD_PAIS;
    private String CNPJ;
    private String CPF;
    private String IE;
    private String COD_MUN;
    private String SUFRAMA;
    private String END;
    private String NUM;
    private String COMPL;
    private String BAIRRO;

    /**
     * getCOD_PART returns null until this runs. After a second call it returns only the newer
     * value, because the earlier String is replaced.
     */
    public void setCOD_PART(String COD_PART) {
        this.COD_PART = COD_PART;
    }

    public String getCOD_PART() {
        return COD_PART;
    }

    public void setNOME(String NOME) {
        this.NOME = NOME;
    }

    public void setCOD_PAIS(String COD_PAIS) {
        this.COD_PAIS = COD_PAIS;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public void setCPF(String CPF) {
        this.CPF = CPF;
    }

    public void setIE(String IE) {
        this.IE = IE;
    }

    public void setCOD_MUN(String COD_MUN) {
        this.COD_MUN = COD_MUN;
    }

    public void setEND(String END) {
        this.END = END;
    }

    public void setNUM(String NUM) {
        this.NUM = NUM;
    }

    public void setCOMPL(String COMPL) {
        this.COMPL = COMPL;
    }

    public void setBAIRRO(String BAIRRO) {
        this.BAIRRO = BAIRRO;
    }
}
