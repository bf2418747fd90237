/*
 * Checks CPF and CNPJ check digits with one modulo 11 routine, parameterised by the number's
 * length and its largest weight.
 */
package com.rallato.util;

public final class ValidadorCPFeCNPJ {

    private ValidadorCPFeCNPJ() {
    }

    public static boolean isValidCPF(String cpf) {
        return valida(cpf, 11, 11);
    }

    public static boolean isValidCNPJ(String cnpj) {
        return valida(cnpj, 14, 9);
    }

    /**
     * A number can have only one of the two lengths, so at most one of the checks gets past its
     * length test.
     */
    public static boolean isCPForCNPJValid(String documento) {
        return isValidCPF(documento) || isValidCNPJ(documento);
    }

    // Módulo 11 nos dois últimos dígitos; pesos a partir de 2 vindo da direita, voltando a 2 após pesoMax
    private static boolean valida(String numero, int tamanho, int pesoMax) {
        // Requires exactly tamanho digits and rejects strings made of one repeated digit. Those
        // strings would otherwise pass: all zeros, for instance, sum to 0 and give check digit 0.
        if (numero == null || !numero.matches("\\d{" + tamanho + "}") || numero.chars().distinct().count() == 1) {
            return false;
        }
        for (int n = tamanho - 2; n < tamanho; n++) {
            int soma = 0;
            for (int i = 0; i < n; i++) {
                // For 52998224725 the first pass sums 295, leaving remainder 9 and digit 2. The
                // second pass sums 347, leaving remainder 6 and digit 5.
                soma += (numero.charAt(n - 1 - i) - '0') * (2 + i % (pesoMax - 1));
            }
            int resto = soma % 11;
            if (numero.charAt(n) - '0' != (resto < 2 ? 0 : 11 - resto)) {
                return false;
            }
        }
        return true;
    }
}
