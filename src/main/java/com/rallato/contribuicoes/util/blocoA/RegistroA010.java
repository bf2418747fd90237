/*
 * Holds an A010 line whose single value, CNPJ, is written after REG "A010".
 */
package com.rallato.contribuicoes.util.blocoA;

import com.rallato.contribuicoes.util.Registro;

public class RegistroA010 extends Registro {

    private String CNPJ;

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }
}
