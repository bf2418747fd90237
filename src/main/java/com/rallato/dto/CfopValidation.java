/*
 * Maps an inbound CFOP to a two-digit NAT_BC_CRED code by its last three digits, and returns ""
 * when the CFOP gets no code here.
 */
package com.rallato.dto;

import com.rallato.model.Cfop;

public final class CfopValidation {

    private CfopValidation() {
    }

    // NAT_BC_CRED (tabela 4.3.7) de um CFOP de entrada; "" quando não gera crédito
    public static String validarCfop(Cfop cfop) {
        // Only four-digit codes starting with 1, 2 or 3 pass this check, so null, "5102" and
        // "1.102" all give "".
        if (cfop == null || cfop.getCfop() == null || !cfop.getCfop().matches("[123]\\d{3}")) {
            return "";
        }
        // Dropping the first digit lets 1102, 2102 and 3102 share one case, each giving "01".
        // "1253", the code CfopEJB looks up, gives "04".
        switch (cfop.getCfop().substring(1)) {
            case "102": case "113": case "117": case "118": case "121": case "159": case "403": case "652":
                return "01"; // bens para revenda
            case "101": case "111": case "116": case "120": case "122": case "126": case "128": case "401":
            case "407": case "556": case "651": case "653":
                return "02"; // insumos
            case "124": case "125": case "933":
                return "03"; // serviços insumo
            case "252": case "253":
                return "04"; // energia elétrica
            case "201": case "202": case "203": case "204": case "410": case "411": case "660": case "661": case "662":
                return "12"; // devolução de venda
            default:
                return "";
        }
    }
}
