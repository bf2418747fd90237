package com.rallato.contribuicoes.util;

/**
 * Opening record of a block (0001, A001, C001, ...): IND_MOV is "0" with data, "1" without.
 */
public class RegistroAbertura extends Registro {

    private String IND_MOV;

    public RegistroAbertura(String REG, String IND_MOV) {
        super(REG);
        this.IND_MOV = IND_MOV;
    }

    public void setIND_MOV(String IND_MOV) {
        this.IND_MOV = IND_MOV;
    }
}
