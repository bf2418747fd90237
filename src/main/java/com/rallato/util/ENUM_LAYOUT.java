/*
 * Lists the two layout codes, 005 and 006, with each enum constant carrying its code as text.
 */
package com.rallato.util;

public enum ENUM_LAYOUT {

    LAYOUT_CONTRIBUICOES_005("005"),
    LAYOUT_CONTRIBUICOES_006("006");

    private final String layout;

    ENUM_LAYOUT(String layout) {
        this.layout = layout;
    }

    public String getLayout() {
        return layout;
    }
}
