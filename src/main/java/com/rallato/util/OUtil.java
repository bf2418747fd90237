/*
 * Static helpers that format numbers, dates and text for the output file, each built on the JDK
 * formatters or regular expressions. Most of them turn a null input into an empty string or zero
 * instead of failing. The private constructor keeps the class from being instantiated.
 */
package com.rallato.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class OUtil {

    private OUtil() {
    }

    public static String formataNumero(double valor, int inteiros, int decimais, boolean agrupa) {
        // Locale.ROOT fixes '.' as the decimal separator and ',' as the grouping separator
        // whatever the default locale is. Setting the minimum and maximum fraction digits to the
        // same value gives exactly that many decimals. For example, 1234.5 with 1 integer digit, 2
        // decimals and grouping gives 1,234.50, and 3 with 2 integer digits gives 03.
        DecimalFormat df = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        df.setMinimumIntegerDigits(inteiros);
        df.setMinimumFractionDigits(decimais);
        df.setMaximumFractionDigits(decimais);
        df.setGroupingUsed(agrupa);
        return df.format(valor);
    }

    public static String formataTexto(String texto, int max) {
        // Cuts the text to at most max characters. Shorter text comes back whole.
        return texto == null ? "" : texto.substring(0, Math.min(max, texto.length()));
    }

    public static String retiraCaracteresEspeciais(String texto) {
        // Keeps only Unicode letters and decimal digits, so punctuation and spaces are dropped and
        // a formatted CNPJ becomes its bare 14 digits.
        return texto == null ? "" : texto.replaceAll("[^\\p{L}\\p{Nd}]", "");
    }

    public static String getDataSemBarras(Date data) {
        // Builds a fresh formatter on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. It formats in the default time zone.
        return data == null ? "" : new SimpleDateFormat("ddMMyyyy").format(data);
    }

    public static String getValorByBigDecimal(BigDecimal valor, int casas) {
        // Rounds HALF_UP, so 2.345 at 2 places gives 2.35. toPlainString keeps the result out of
        // exponent notation.
        return (valor == null ? BigDecimal.ZERO : valor).setScale(casas, RoundingMode.HALF_UP).toPlainString();
    }

    public static BigDecimal getBigDecimalByValor(String valor) {
        // Parses with BigDecimal's own syntax, so "-6.93" works but a comma decimal such as "6,93"
        // throws NumberFormatException.
        return new BigDecimal(valor);
    }

    public static String completaComZerosEsquerda(String texto, int tamanho) {
        StringBuilder sb = new StringBuilder(texto == null ? "" : texto);
        // Pads on the left only. Text already at or beyond tamanho comes back unchanged and is
        // never cut.
        while (sb.length() < tamanho) {
            sb.insert(0, '0');
        }
        return sb.toString();
    }

    // NCM com 8 dígitos, zeros à direita
    public static String completaComZeros(String ncm) {
        StringBuilder sb = new StringBuilder(ncm);
        // Appends zeros on the right until the text has 8 characters, so 2203 becomes 22030000. A
        // code that is already longer is left as it is.
        while (sb.length() < 8) {
            sb.append('0');
        }
        return sb.toString();
    }

    public static String removeAcentosASCII(String texto) {
        // NFD splits each accented letter into its base letter plus a combining mark, and removing
        // \p{M} drops the marks, so ç becomes c and ã becomes a.
        return texto == null ? "" : Normalizer.normalize(texto, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
    }
}
