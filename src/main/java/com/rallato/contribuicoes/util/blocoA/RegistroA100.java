/*
 * Holds the twenty String values of an A100 line, each with a setter, written by reflection in
 * field order after REG "A100". Dates and amounts arrive already as Strings and nothing here
 * formats or checks them. Any records added as children through addRegistroFilho are written right
 * after this line, sorted by REG.
 */
package com.rallato.contribuicoes.util.blocoA;

import com.rallato.contribuicoes.util.Registro;

public class RegistroA100 extends Registro {

    private String IND_OPER;
    private String IND_EMIT;
    private String COD_PART;
    private String COD_SIT;
    private String SER;
    private String SUB;
    private String NUM_DOC;
    private String CHV_NFSE;
    /**
     * DT_DOC and DT_EXE_SERV are written exactly as given, with no date conversion in this class.
     */
    private String DT_DOC;
    private String DT_EXE_SERV;
    /**
     * The writer replaces every "." in any field with a comma, so setVL_DOC("1000.50") is written
     * as "1000,50". A text value such as SER or NUM_DOC that needs a real dot must carry two
     * backslashes in its place, for example "A\\1" becomes "A.1".
     */
    private String VL_DOC;
    private String IND_PGTO;
    private String VL_DESC;
    private String VL_BC_PIS;
    private String VL_PIS;
    private String VL_BC_COFINS;
    private String VL_COFINS;
    private String VL_PIS_RET;
    private String VL_COFINS_RET;
    private String VL_ISS;

    public void setIND_OPER(String IND_OPER) {
        this.IND_OPER = IND_OPER;
    }

    public void setIND_EMIT(String IND_EMIT) {
        this.IND_EMIT = IND_EMIT;
    }

    public void setCOD_PART(String COD_PART) {
        this.COD_PART = COD_PART;
    }

    public void setCOD_SIT(String COD_SIT) {
        this.COD_SIT = COD_SIT;
    }

    public void setSER(String SER) {
        this.SER = SER;
    }

    public void setSUB(String SUB) {
        this.SUB = SUB;
    }

    public void setNUM_DOC(String NUM_DOC) {
        this.NUM_DOC = NUM_DOC;
    }

    public void setCHV_NFSE(String CHV_NFSE) {
        this.CHV_NFSE = CHV_NFSE;
    }

    public void setDT_DOC(String DT_DOC) {
        this.DT_DOC = DT_DOC;
    }

    public void setDT_EXE_SERV(String DT_EXE_SERV) {
        this.DT_EXE_SERV = DT_EXE_SERV;
    }

    public void setVL_DOC(String VL_DOC) {
        this.VL_DOC = VL_DOC;
    }

    public void setIND_PGTO(String IND_PGTO) {
        this.IND_PGTO = IND_PGTO;
    }

    public void setVL_DESC(String VL_DESC) {
        this.VL_DESC = VL_DESC;
    }

    public void setVL_BC_PIS(String VL_BC_PIS) {
        this.VL_BC_PIS = VL_BC_PIS;
    }

    public void setVL_PIS(String VL_PIS) {
        this.VL_PIS = VL_PIS;
    }

    public void setVL_BC_COFINS(String VL_BC_COFINS) {
        this.VL_BC_COFINS = VL_BC_COFINS;
    }

    public void setVL_COFINS(String VL_COFINS) {
        this.VL_COFINS = VL_COFINS;
    }

    public void setVL_PIS_RET(String VL_PIS_RET) {
        this.VL_PIS_RET = VL_PIS_RET;
    }

    public void setVL_COFINS_RET(String VL_COFINS_RET) {
        this.VL_COFINS_RET = VL_COFINS_RET;
    }

    public void setVL_ISS(String VL_ISS) {
        this.VL_ISS = VL_ISS;
    }
}
