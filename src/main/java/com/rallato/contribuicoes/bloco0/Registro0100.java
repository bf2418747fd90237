/*
 * Stores the text fields of one 0100-coded record as Strings set through plain setters, with no
 * parsing or validation, so each value stays exactly as the caller passed it, null included.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;

public class Registro0100 extends Registro {

    /**
     * Every field is null until its setter runs, and a repeated call replaces the earlier value.
     */
    private String NOME;
    private String CPF;
    private String CRC;
    private String CNPJ;
    private String CEP;
    private String END;
    private String NUM;
    private String COMPL;
    private String BAIRRO;
    private String FONE;
    private String FAX;
    private String EMAIL;
    private String COD_MUN;

    public void setNOME(String NOME) {
        this.NOME = NOME;
    }

    public void setCPF(String CPF) {
        this.CPF = CPF;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public void setCEP(String CEP) {
        this.CEP = CEP;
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

    public void setFONE(String FONE) {
        this.FONE = FONE;
    }

    public void setEMAIL(String EMAIL) {
        this.EMAIL = EMAIL;
    }

    public void setCOD_MUN(String COD_MUN) {
        this.COD_MUN = COD_MUN;
    }
}
