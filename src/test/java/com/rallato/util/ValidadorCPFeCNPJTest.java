/*
 * Checks valid CPF and CNPJ numbers, and that a change in either check digit or a string of one
 * repeated digit is rejected.
 */
package com.rallato.util;

import org.junit.Test;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ValidadorCPFeCNPJTest {

    @Test
    public void digitosVerificadores() {
        assertTrue(ValidadorCPFeCNPJ.isValidCPF("52998224725"));
        // First the first check digit is altered, then the second.
        assertFalse(ValidadorCPFeCNPJ.isValidCPF("52998224715"));
        assertFalse(ValidadorCPFeCNPJ.isValidCPF("52998224724"));
        // All ones would pass the arithmetic, since both sums leave remainder 10 and digit 1. Only
        // the repeated-digit rule rejects it.
        assertFalse(ValidadorCPFeCNPJ.isValidCPF("11111111111"));
        assertTrue(ValidadorCPFeCNPJ.isValidCNPJ("11444777000161"));
        assertFalse(ValidadorCPFeCNPJ.isValidCNPJ("11444777000151"));
        assertFalse(ValidadorCPFeCNPJ.isValidCNPJ("11444777000162"));
        assertFalse(ValidadorCPFeCNPJ.isValidCNPJ("00000000000000"));
    }

    @Test
    public void cpfOuCnpjPeloTamanho() {
        assertTrue(ValidadorCPFeCNPJ.isCPForCNPJValid("11144477735"));
        assertTrue(ValidadorCPFeCNPJ.isCPForCNPJValid("11222333000181"));
        // Twelve digits match neither the CPF nor the CNPJ length, so both checks fail at once.
        assertFalse(ValidadorCPFeCNPJ.isCPForCNPJValid("111444777350"));
        assertFalse(ValidadorCPFeCNPJ.isCPForCNPJValid(""));
    }
}
