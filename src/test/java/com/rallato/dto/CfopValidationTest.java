/*
 * Checks which credit nature code validarCfop returns for a CFOP's digits, and that it returns an
 * empty string when no code applies.
 */
package com.rallato.dto;

import com.rallato.model.Cfop;

import java.lang.reflect.Field;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CfopValidationTest {

    private static String natureza(String codigo) throws Exception {
        Cfop cfop = new Cfop();
        // The code is written straight into the private cfop field by reflection.
        Field campo = Cfop.class.getDeclaredField("cfop");
        campo.setAccessible(true);
        campo.set(cfop, codigo);
        return CfopValidation.validarCfop(cfop);
    }

    @Test
    public void naturezaDoCreditoPelosTresUltimosDigitos() throws Exception {
        // 1102 and 2403 get the same code although their first digits differ, while 1949 gets
        // none.
        assertEquals("01", natureza("1102"));
        assertEquals("01", natureza("2403"));
        assertEquals("02", natureza("1101"));
        assertEquals("03", natureza("3933"));
        assertEquals("04", natureza("1253"));
        assertEquals("12", natureza("2202"));
        assertEquals("", natureza("1949"));
    }

    @Test
    public void saidaOuSemCfopNaoDaCredito() throws Exception {
        // A code starting with 5 gives no nature, and a null Cfop returns an empty string rather
        // than throwing.
        assertEquals("", natureza("5102"));
        assertEquals("", CfopValidation.validarCfop(null));
    }
}
