/*
 * Pins the exact output of OUtil's formatting helpers, including what each one returns for null.
 */
package com.rallato.util;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class OUtilTest {

    @Test
    public void numerosEValores() {
        assertEquals("03", OUtil.formataNumero(3, 2, 0, false));
        assertEquals("1,234.50", OUtil.formataNumero(1234.5, 1, 2, true));
        assertEquals("103.50", OUtil.getValorByBigDecimal(new BigDecimal("103.5"), 2));
        // A tie at the last kept place rounds up, so 2.345 becomes 2.35.
        assertEquals("2.35", OUtil.getValorByBigDecimal(new BigDecimal("2.345"), 2));
        // Null counts as zero and still carries the requested five decimals.
        assertEquals("0.00000", OUtil.getValorByBigDecimal(null, 5));
        assertEquals(new BigDecimal("-6.93"), OUtil.getBigDecimalByValor("-6.93"));
    }

    @Test
    public void textosEDatas() {
        assertEquals("06", OUtil.completaComZerosEsquerda("6", 2));
        assertEquals("22030000", OUtil.completaComZeros("2203"));
        assertEquals("Rua", OUtil.formataTexto("Rua A", 3));
        assertEquals("", OUtil.formataTexto(null, 3));
        // The dots, slash, hyphen and trailing space are all removed.
        assertEquals("11222333000181", OUtil.retiraCaracteresEspeciais("11.222.333/0001-81 "));
        assertEquals("", OUtil.retiraCaracteresEspeciais(null));
        // GregorianCalendar months start at zero, so month 10 is written as 11.
        assertEquals("05112026", OUtil.getDataSemBarras(new GregorianCalendar(2026, 10, 5).getTime()));
        assertEquals("", OUtil.getDataSemBarras(null));
        assertEquals("Nao ha acucar", OUtil.removeAcentosASCII("Não há açúcar"));
    }
}
