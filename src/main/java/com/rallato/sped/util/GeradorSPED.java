/*
 * Each call to gerar turns the chosen month and year into the first and last day of that month and
 * loads the period's notes into separate lists by modelo string. It then reads the parameter row
 * and runs the subclass hooks carregaBlocos and geraArquivoTxt in that order. The protected dates
 * and lists are the state those hooks share, and they hold data only after gerar has loaded them.
 */
package com.rallato.sped.util;

import com.rallato.controller.CfopEJB;
import com.rallato.controller.NotaEntradaEJB;
import com.rallato.controller.NotaSaidaEJB;
import com.rallato.controller.ParametroEJB;
import com.rallato.model.Empresa;
import com.rallato.model.NotaEntrada;
import com.rallato.model.NotaSaida;
import com.rallato.model.NotaServico;
import com.rallato.model.Parametro;
import com.rallato.model.PlanoContas;
import com.rallato.model.Tributopiscofins;
import com.rallato.util.ENUM_LAYOUT;
import com.rallato.util.ItemMovimentadoPojo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.ejb.EJB;

/**
 * Base of the SPED screens: the month chosen on the page, the period's notes and the action that
 * loads them and calls carregaBlocos and geraArquivoTxt.
 */
public abstract class GeradorSPED implements Serializable {

    /**
     * This layout constant is static, so every instance and subclass uses the same one.
     */
    protected static final ENUM_LAYOUT LAYOUT_VERSION = ENUM_LAYOUT.LAYOUT_CONTRIBUICOES_006;

    @EJB
    protected NotaEntradaEJB notaEntradaEJB;
    @EJB
    protected NotaSaidaEJB notaSaidaEJB;
    @EJB
    protected CfopEJB cfopEJB;
    @EJB
    protected ParametroEJB parametroEJB;

    /**
     * Calendar.MONTH counts from 0, so 1 is added to hold the month as 1 to 12; for example, March
     * is 2 in Calendar and 3 here.
     */
    private int mesSelecionado = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int anoSelecionado = Calendar.getInstance().get(Calendar.YEAR);
    private boolean retificado;
    private boolean deployment;
    /**
     * The list is final, so gerar clears it instead of replacing it, and the reference handed out
     * by getErros stays current.
     */
    private final List<String> erros = new ArrayList<>();

    protected Empresa empresa;
    protected Date dataIni;
    protected Date dataFim;
    protected Parametro parametro;
    protected PlanoContas vendasECF;
    protected List<ItemMovimentadoPojo> itensMovimentados = new ArrayList<>();
    protected List<NotaEntrada> notasEntrada;
    protected List<NotaEntrada> notasEnergia;
    protected List<NotaEntrada> notasTransporte;
    protected List<NotaEntrada> notasComunicacao;
    protected List<NotaSaida> notasSaida;
    protected List<NotaSaida> nfces;
    protected List<NotaSaida> notasSerieD;
    protected List<NotaServico> notasServicoTomado;

    protected abstract void carregaBlocos() throws Exception;

    protected abstract void geraArquivoTxt() throws Exception;

    /**
     * The page's button: generates the file of the selected month. An exception ends the run and
     * its message joins the errors shown on the page.
     */
    public void gerar() {
        erros.clear();
        // A fresh list is created on each run so that items from an earlier generation do not
        // carry into this one.
        itensMovimentados = new ArrayList<>();
        Calendar calendario = Calendar.getInstance();
        // clear() drops the current time of day, so dataIni is midnight of day 1 rather than the
        // moment gerar ran.
        calendario.clear();
        calendario.set(anoSelecionado, mesSelecionado - 1, 1);
        dataIni = calendario.getTime();
        // getActualMaximum gives the month's real length; for example, month 2 yields 28 or 29
        // depending on the year, and month 4 yields 30.
        calendario.set(Calendar.DAY_OF_MONTH, calendario.getActualMaximum(Calendar.DAY_OF_MONTH));
        dataFim = calendario.getTime();
        try {
            // Each call filters by the period and the listed modelo strings. A note whose modelo
            // is in none of these lists is loaded into none of them.
            notasEntrada = notaEntradaEJB.listarPorPeriodo(dataIni, dataFim, "55", "01", "1B", "04");
            notasEnergia = notaEntradaEJB.listarPorPeriodo(dataIni, dataFim, "06", "28", "29", "66");
            notasTransporte = notaEntradaEJB.listarPorPeriodo(dataIni, dataFim, "07", "08", "8B", "09", "10", "11", "26", "27", "57", "63", "67");
            notasComunicacao = notaEntradaEJB.listarPorPeriodo(dataIni, dataFim, "21", "22");
            notasSaida = notaSaidaEJB.listarPorPeriodo(dataIni, dataFim, "55", "01");
            nfces = notaSaidaEJB.listarPorPeriodo(dataIni, dataFim, "65");
            notasSerieD = notaSaidaEJB.listarPorPeriodo(dataIni, dataFim, "02");
            notasServicoTomado = notaEntradaEJB.listarServicos(dataIni, dataFim);
            parametro = parametroEJB.parametro();
            // vendasECF stays null when no parameter row exists, instead of failing here.
            vendasECF = (parametro == null) ? null : parametro.getIdPlanoContasVendas();
            // Every list and parametro is loaded first, and geraArquivoTxt runs only after
            // carregaBlocos returns without throwing.
            carregaBlocos();
            geraArquivoTxt();
        } catch (Exception e) {
            // Some exceptions carry no message, so toString is used instead, which still shows the
            // exception class.
            erros.add((e.getMessage() == null) ? e.toString() : e.getMessage());
        }
    }

    /**
     * Names each product without a natureza da receita: M410 and M810 leave its items out.
     */
    protected void validaNatReceita(List<ItemMovimentadoPojo> itens) {
        for (ItemMovimentadoPojo item : itens) {
            if (item.getIdNaturezaReceita() == null) {
                String erro = "O produto " + item.getProduto().getIdProduto() + " - " + item.getProduto().getDescricao()
                        + " não possui natureza da receita: fica fora dos registros M410 e M810.";
                // The same product can appear in several items, so comparing the full message text
                // adds one message per product.
                if (!erros.contains(erro)) {
                    erros.add(erro);
                }
            }
        }
    }

    protected Tributopiscofins consultaPisEntrada(String cst) {
        return parametroEJB.consultaPisEntrada(cst);
    }

    public List<String> getErros() {
        return erros;
    }

    public boolean isDeployment() {
        return deployment;
    }

    public int getMesSelecionado() {
        return mesSelecionado;
    }

    public void setMesSelecionado(int mesSelecionado) {
        this.mesSelecionado = mesSelecionado;
    }

    public int getAnoSelecionado() {
        return anoSelecionado;
    }

    public void setAnoSelecionado(int anoSelecionado) {
        this.anoSelecionado = anoSelecionado;
    }

    public boolean isRetificado() {
        return retificado;
    }

    public void setRetificado(boolean retificado) {
        this.retificado = retificado;
    }
}
