/*
 * Holds the text fields of one 0000-coded record as a Registro subclass and owns five
 * RegistroAbertura objects, each built with a fixed code and flag when the instance is created.
 * The setters only store Strings, with no parsing, trimming or checks, so a null or malformed
 * value stays as given. Callers fill the fields through the setters and reach the five owned
 * records through their getters.
 */
package com.rallato.contribuicoes.bloco0;

import com.rallato.contribuicoes.util.Registro;
import com.rallato.contribuicoes.util.RegistroAbertura;

public class Registro0000 extends Registro {

    /**
     * Every field starts as null and keeps whatever String the last call to its setter stored.
     */
    private String COD_VER;
    private String TIPO_ESCRIT;
    private String IND_SIT_ESP;
    private String NUM_REC_ANTERIOR;
    private String DT_INI;
    private String DT_FIN;
    private String NOME;
    private String CNPJ;
    private String UF;
    private String COD_MUN;
    private String SUFRAMA;
    private String IND_NAT_PJ;
    private String IND_ATIV;
    /**
     * Created once per Registro0000 instance, after the Registro constructor has run, with code
     * "0001" and flag "0". Being final, the reference never changes, although the object's
     * contents may.
     */
    private final RegistroAbertura registro0001 = new RegistroAbertura("0001", "0");
    /**
     * A001, C001 and D001 are built with flag "1", while 0001 and M001 take "0".
     */
    private final RegistroAbertura registroA001 = new RegistroAbertura("A001", "1");
    private final RegistroAbertura registroC001 = new RegistroAbertura("C001", "1");
    private final RegistroAbertura registroD001 = new RegistroAbertura("D001", "1");
    private final RegistroAbertura registroM001 = new RegistroAbertura("M001", "0");

    public void setCOD_VER(String COD_VER) {
        this.COD_VER = COD_VER;
    }

    public void setTIPO_ESCRIT(String TIPO_ESCRIT) {
        this.TIPO_ESCRIT = TIPO_ESCRIT;
    }

    public void setIND_SIT_ESP(String IND_SIT_ESP) {
        this.IND_SIT_ESP = IND_SIT_ESP;
    }

    public void setNUM_REC_ANTERIOR(String NUM_REC_ANTERIOR) {
        this.NUM_REC_ANTERIOR = NUM_REC_ANTERIOR;
    }

    public void setDT_INI(String DT_INI) {
        this.DT_INI = DT_INI;
    }

    public void setDT_FIN(String DT_FIN) {
        this.DT_FIN = DT_FIN;
    }

    public void setNOME(String NOME) {
        this.NOME = NOME;
    }

    public void setCNPJ(String CNPJ) {
        this.CNPJ = CNPJ;
    }

    public void setUF(String UF) {
        this.UF = UF;
    }

    public void setCOD_MUN(String COD_MUN) {
        this.COD_MUN = COD_MUN;
    }

    public void setSUFRAMA(String SUFRAMA) {
        this.SUFRAMA = SUFRAMA;
    }

    public void setIND_NAT_PJ(String IND_NAT_PJ) {
        this.IND_NAT_PJ = IND_NAT_PJ;
    }

    public void setIND_ATIV(String IND_ATIV) {
        this.IND_ATIV = IND_ATIV;
    }

    /**
     * Returns the same owned instance on every call, so a change one caller makes to it is seen by
     * every later caller of this getter.
     */
    public RegistroAbertura getRegistro0001() {
        return registro0001;
    }

    public RegistroAbertura getRegistroA001() {
        return registroA001;
    }

    public RegistroAbertura getRegistroC001() {
        return registroC001;
    }

    public RegistroAbertura getRegistroD001() {
        return registroD001;
    }

    public RegistroAbertura getRegistroM001() {
        return registroM001;
    }
}
