/*
 * Builds an EFD-Contribuições (PIS/COFINS) SPED file from the period's notes held by the
 * GeradorSPED superclass, then writes it as text. carregaBlocos resets the per-run state, fills
 * blocks 0, A, C, D and M in that order, and completes register 0140 last. As blocks A, C and D
 * emit documents, lookup helpers create each participant, unit, item, account and complementary
 * text once, attach them under 0140 or 0001, and append every item to itensMovimentados. Block M
 * reads only that list and itensNotaSaida to compute credits, contributions and non-taxed revenue.
 * Validation problems are collected in getErros so generation continues.
 */
package com.rallato.view;

import com.rallato.contribuicoes.bloco0.Registro0100;
import com.rallato.contribuicoes.bloco0.Registro0110;
import com.rallato.contribuicoes.bloco0.Registro0140;
import com.rallato.contribuicoes.bloco0.Registro0150;
import com.rallato.contribuicoes.bloco0.Registro0190;
import com.rallato.contribuicoes.bloco0.Registro0200;
import com.rallato.contribuicoes.bloco0.Registro0400;
import com.rallato.contribuicoes.bloco0.Registro0450;
import com.rallato.contribuicoes.bloco0.Registro0500;
import com.rallato.contribuicoes.blocoC.RegistroC010;
import com.rallato.contribuicoes.blocoC.RegistroC100;
import com.rallato.contribuicoes.blocoC.RegistroC110;
import com.rallato.contribuicoes.blocoC.RegistroC170;
import com.rallato.contribuicoes.blocoC.RegistroC175;
import com.rallato.contribuicoes.blocoC.RegistroC380;
import com.rallato.contribuicoes.blocoC.RegistroC481;
import com.rallato.contribuicoes.blocoC.RegistroC485;
import com.rallato.contribuicoes.blocoC.RegistroC500;
import com.rallato.contribuicoes.blocoC.RegistroC501;
import com.rallato.contribuicoes.blocoC.RegistroC505;
import com.rallato.contribuicoes.blocoD.RegistroD010;
import com.rallato.contribuicoes.blocoD.RegistroD100;
import com.rallato.contribuicoes.blocoD.RegistroD500;
import com.rallato.contribuicoes.blocoD.RegistroD501;
import com.rallato.contribuicoes.blocoD.RegistroD505;
import com.rallato.contribuicoes.blocoM.RegistroM100;
import com.rallato.contribuicoes.blocoM.RegistroM105;
import com.rallato.contribuicoes.blocoM.RegistroM200;
import com.rallato.contribuicoes.blocoM.RegistroM205;
import com.rallato.contribuicoes.blocoM.RegistroM210;
import com.rallato.contribuicoes.blocoM.RegistroM400;
import com.rallato.contribuicoes.blocoM.RegistroM410;
import com.rallato.contribuicoes.blocoM.RegistroM500;
import com.rallato.contribuicoes.blocoM.RegistroM505;
import com.rallato.contribuicoes.blocoM.RegistroM600;
import com.rallato.contribuicoes.blocoM.RegistroM605;
import com.rallato.contribuicoes.blocoM.RegistroM610;
import com.rallato.contribuicoes.blocoM.RegistroM800;
import com.rallato.contribuicoes.blocoM.RegistroM810;
import com.rallato.contribuicoes.util.Registro;
import com.rallato.contribuicoes.util.RegistroRoot;
import com.rallato.contribuicoes.util.blocoA.RegistroA010;
import com.rallato.contribuicoes.util.blocoA.RegistroA100;
import com.rallato.contribuicoes.util.blocoA.RegistroA110;
import com.rallato.contribuicoes.util.blocoA.RegistroA170;
import com.rallato.controller.EmpresaEJB;
import com.rallato.dto.CfopValidation;
import com.rallato.dto.Configuracao;
import com.rallato.dto.NaturezaReceita;
import com.rallato.model.Cfop;
import com.rallato.model.Cliente;
import com.rallato.model.Fornecedor;
import com.rallato.model.NotaEntrada;
import com.rallato.model.NotaEntradaItem;
import com.rallato.model.NotaSaida;
import com.rallato.model.NotaSaidaItem;
import com.rallato.model.NotaServico;
import com.rallato.model.NotaServicoItem;
import com.rallato.model.PlanoContas;
import com.rallato.model.Produto;
import com.rallato.model.Tributopiscofins;
import com.rallato.sped.util.GeradorSPED;
import com.rallato.util.ENUM_LAYOUT;
import com.rallato.util.ItemMovimentadoPojo;
import com.rallato.util.OUtil;
import com.rallato.util.ValidadorCPFeCNPJ;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.ejb.EJB;
import javax.faces.bean.ManagedBean;
import javax.faces.bean.ViewScoped;

/**
 * A JSF view-scoped bean, so one instance serves one page view and its fields persist across
 * actions on that view. Every generation therefore starts from iniciaRegistros, which replaces
 * each per-run collection declared below. Company data, note lists, dates, layout version and the
 * error list are inherited from GeradorSPED.
 */
@ViewScoped
@ManagedBean(name = "spedContribuicoesMB")
public class SpedContribuicoesMB extends GeradorSPED {

    /**
     * Root of the register tree that geraArquivoTxt writes. Registro0000 hangs under it, and every
     * block opener used here (0001, A001, C001, D001, M001) is reached through that record.
     */
    private RegistroRoot sped;
    /**
     * Shared parent for the participant (0150), unit (0190), item (0200) and complementary-text
     * (0450) records the lookup helpers create on demand. It is filled and attached to 0001 only
     * in geraRegistro0140, after every block has added its children.
     */
    private Registro0140 registro0140;
    /**
     * Caches of records already emitted. The getRegistro helpers search them so each participant,
     * unit, item, text or account is written once, and each list holds the same objects that were
     * added to the parent record.
     */
    private List<Registro0150> registros0150;
    private List<Registro0190> registros0190;
    private List<Registro0200> registros0200;
    private List<Registro0400> registros0400;
    private List<Registro0450> registros0450;
    private List<Registro0500> registros0500;
    private List<RegistroC481> registrosC481;
    private List<RegistroC485> registrosC485;
    /**
     * Every C170 built for a sale-type note, including the ones adicionaRegistroC100 later strips
     * from profile C or NFC-e documents. adicionaRegistroM100 sums its returned-goods CFOPs from
     * this list, so it must be filled before block M runs.
     */
    private List<RegistroC170> itensNotaSaida;

    @EJB
    EmpresaEJB empresaEJB;
    
    /**
     * Tax-regime settings read during generation. getTipoEmpresa decides 0110 and whether M100 and
     * M500 are written, and getLucroPresumido picks the sale CST filter and the M210 contribution
     * code. It is public and is replaced by a fresh instance in init.
     */
    public Configuracao config = null;

    /**
     * Runs once after injection for each bean instance, so config exists before any generation
     * method reads it.
     */
    @PostConstruct
    public void init() {
        config = new Configuracao();
    }

    /**
     * Replaces every per-run structure so a second generation in the same view reuses no records,
     * codes or caches from the previous one. For example, 0450 codes restart at "1" because they
     * are derived from registros0450.size().
     */
    private void iniciaRegistros() {
        sped = new RegistroRoot();
        registro0140 = new Registro0140();
        registros0150 = new ArrayList<>();
        registros0190 = new ArrayList<>();
        registros0200 = new ArrayList<>();
        registros0400 = new ArrayList<>();
        registros0450 = new ArrayList<>();
        registros0500 = new ArrayList<>();
        registrosC481 = new ArrayList<>();
        registrosC485 = new ArrayList<>();
        itensNotaSaida = new ArrayList<>();
    }

    @Override
    protected void carregaBlocos() throws Exception {

        // Must run first, because every generator below dereferences sped, registro0140 and the
        // cache lists.
        iniciaRegistros();

        // Block M is generated after A, C and D because it reads only what those blocks appended
        // to itensMovimentados and itensNotaSaida. Moving it earlier would give it empty lists,
        // and it would emit empty M200 and M600 records.
        geraBloco0();
        geraBlocoA();
        geraBlocoC();
        geraBlocoD();
        geraBlocoM();

        // 0140 is finished last because the lookup helpers called from blocks A, C and D keep
        // adding 0150, 0190, 0200 and 0450 children to it until this point.
        geraRegistro0140();
    }

    @Override
    protected void geraArquivoTxt() throws Exception {
        // The file name joins a fixed prefix, the selected month formatted by OUtil.formataNumero
        // to two digits, the selected year, and the company's trade name with spaces turned into
        // underscores. It needs carregaBlocos to have built sped and loaded empresa, so it must
        // run after that method.
        String fileName = "SPEDPISCOFINS_" + OUtil.formataNumero(Double.parseDouble(getMesSelecionado() + ""), 2, 0, false) + getAnoSelecionado() + "_" + (empresa.getNomeFantasia().replace(" ", "_")) + ".txt";
        // sped.gerar receives the full path. The directory is a fixed literal in this method and
        // cannot be configured from this class.
        sped.gerar("C:/Chef/Fiscal/Sped/" + fileName);
    }

    /*
     * *******************************************************************************
     * ****************************** G E R A B L O C O 0 *************************
     * *******************************************************************************
     *
     * Abertura, Identificação da empresa, Referências.
     *
     */
    private void geraBloco0() throws Exception {
        // geraRegistro0000 must come first within block 0, since it loads empresa when absent and
        // the later registers read company and accountant data from it.
        geraRegistro0000();
        geraRegistro0001();
        geraRegistro0100();
        geraRegistro0110();
    }

    /**
     * Abertura do arquivo e identificação da empresa
     */
    private void geraRegistro0000() {
        // When no company is loaded, or it has no corporate name, the company is fetched through
        // empresaEJB.empresaLogada2 with argument 1 before any of its fields are read.
        if (empresa == null || empresa.getRazaoSocial() == null) {
            empresa = empresaEJB.empresaLogada2(1);
        }
        sped.getRegistro0000().setCOD_VER(LAYOUT_VERSION.getLayout());
        // A rectifying file gets TIPO_ESCRIT "1" and NUM_REC_ANTERIOR "1". An original file gets
        // "0" and an empty previous-receipt number.
        sped.getRegistro0000().setTIPO_ESCRIT(isRetificado() ? "1" : "0");
        sped.getRegistro0000().setNUM_REC_ANTERIOR(isRetificado() ? "1" : "");
        sped.getRegistro0000().setIND_SIT_ESP("0");
        // The period limits come from the inherited dataIni and dataFim, written without slashes
        // by OUtil.getDataSemBarras.
        sped.getRegistro0000().setDT_INI(OUtil.getDataSemBarras(dataIni));
        sped.getRegistro0000().setDT_FIN(OUtil.getDataSemBarras(dataFim));
        sped.getRegistro0000().setNOME(empresa.getRazaoSocial().toUpperCase().trim());
        sped.getRegistro0000().setCNPJ(OUtil.retiraCaracteresEspeciais(empresa.getCnpj()));
        sped.getRegistro0000().setUF(empresa.getIdEstado().getUf());
        sped.getRegistro0000().setCOD_MUN(empresa.getIdCidade().getCodigo());
        sped.getRegistro0000().setSUFRAMA("");
        sped.getRegistro0000().setIND_NAT_PJ("00");
        sped.getRegistro0000().setIND_ATIV("2");
    }

    /**
     * Abertura do bloco 0 - obrigatório.
     */
    private void geraRegistro0001() {
        sped.getRegistro0000().getRegistro0001().setIND_MOV("0");
    }

    /**
     * IDENTIFICAÇÃO DO CONTADOR E DAS DEMONSTRAÇÕES CONTÁBEIS
     *
     * @throws Exception
     */
    private void geraRegistro0100() throws Exception {

        Registro0100 registro0100 = new Registro0100();
        registro0100.setNOME(OUtil.formataTexto(empresa.getNomeContador(), 100));

        // The accountant's CPF is mandatory. After punctuation is stripped it must pass the CPF
        // check; otherwise a message goes to getErros, CPF stays unset and generation continues.
        String cpf = OUtil.retiraCaracteresEspeciais(empresa.getCpfContador());
        if (!ValidadorCPFeCNPJ.isValidCPF(cpf)) {
            String erro = "Informe um CPF válido nos Dados do Contador.";
            getErros().add(erro);
        } else {
            registro0100.setCPF(cpf);
        }

        // CNPJ is optional here. A blank value is accepted and written as it is, and only a
        // non-blank value that fails the CNPJ check is reported.
        String cnpj = OUtil.retiraCaracteresEspeciais(empresa.getCnpjContador());
        if (!cnpj.trim().isEmpty() && !ValidadorCPFeCNPJ.isValidCNPJ(cnpj)) {
            String erro = "Informe um CNPJ válido nos Dados do Contador.";
            getErros().add(erro);
        } else {
            registro0100.setCNPJ(cnpj);
        }

        // A missing CEP is reported, yet the record still gets an empty CEP so the rest of 0100
        // can be filled. A CEP that is present loses its hyphen before being written.
        if (empresa.getCepContador() == null || empresa.getCepContador().isEmpty()) {
            getErros().add("CEP do cadastro de contador está vazio!");
        }

        registro0100.setCEP((empresa.getCepContador() == null) ? "" : empresa.getCepContador().replace("-", ""));
        registro0100.setEND(OUtil.formataTexto(empresa.getLogradouroContador(), 60));
        registro0100.setNUM(empresa.getNumeroContador());
        registro0100.setCOMPL("");
        // The accountant's bairro and city objects are dereferenced without a null check, so both
        // must be registered on the company before generation.
        registro0100.setBAIRRO(OUtil.formataTexto(empresa.getIdBairroContador().getNome(), 60));
        registro0100.setFONE(OUtil.retiraCaracteresEspeciais(empresa.getTelefoneContador()));
        registro0100.setEMAIL(empresa.getEmailContador().replace(".", "\\\\"));
        registro0100.setCOD_MUN(empresa.getIdCidadeContador().getCodigo());

        sped.getRegistro0000().getRegistro0001().addRegistroFilho(registro0100);
    }

    /**
     * REGIME DE APURAÇÃO DA CONTRIBUIÇÃO E DE APROPRIAÇÃO DE CRÉDITO
     */
    private void geraRegistro0110() {

        Registro0110 registro0110 = new Registro0110();

        // COD_INC_TRIB is "1" only when tipoEmpresa equals "Não Cumulativo", ignoring case; any
        // other text gives "2". geraBlocoM uses the same comparison to decide whether M100 and
        // M500 are written.
        registro0110.setCOD_INC_TRIB(config.getTipoEmpresa().equalsIgnoreCase("Não Cumulativo") ? "1" : "2");
        registro0110.setIND_APRO_CRED("1");
        registro0110.setCOD_TIPO_CONT("1");
        registro0110.setIND_REG_CUM("");

        sped.getRegistro0000().getRegistro0001().addRegistroFilho(registro0110);
    }

    @SuppressWarnings("UnusedAssignment")
    private void geraRegistro0140() {

        // COD_EST is the company id formatted by OUtil.formataNumero to two digits.
        registro0140.setCOD_EST(OUtil.formataNumero(empresa.getIdEmpresa(), 2, 0, false));
        registro0140.setNOME(OUtil.formataTexto(empresa.getRazaoSocial(), 100));
        registro0140.setCNPJ(OUtil.retiraCaracteresEspeciais(empresa.getCnpj()));
        registro0140.setUF(empresa.getIdEstado().getUf());
        registro0140.setIE(OUtil.retiraCaracteresEspeciais(empresa.getIe()));
        registro0140.setCOD_MUN(empresa.getIdCidade().getCodigo());
        registro0140.setIM(empresa.getIm());
        registro0140.setSUFRAMA("");

        // Children were appended in the order they were discovered while documents were processed.
        // Sorting by REG groups them by register type, so 0150 comes before 0190, then 0200, then
        // 0450. Stream.sorted is stable on an ordered list, so records of one type keep their
        // insertion order.
        List<Registro> registros = registro0140.getRegistrosFilhos().stream()
                .sorted((c1, c2) -> (c1.getREG().compareTo(c2.getREG())))
                .collect(Collectors.toList());

        // The sorted records are put back into the record's own child list rather than into a new
        // list, so the record keeps the same collection object.
        registro0140.getRegistrosFilhos().clear();
        registro0140.getRegistrosFilhos().addAll(registros);

        // 0140 is attached after 0100 and 0110, and after any 0500 accounts that getRegistro0500
        // already added straight to 0001 while the blocks were generated.
        sped.getRegistro0000().getRegistro0001().addRegistroFilho(registro0140);

    }


    /*
     * *******************************************************************************
     * ***************************** G E R A B L O C O C ************************
     * *******************************************************************************
     */
    private void geraBlocoC() throws Exception {
        geraRegistroC001();
    }

    /**
     * Abertura do Bloco C
     *
     * @throws Exception
     */
    private void geraRegistroC001() throws Exception {

        // Energy notes count too: they are written as C500 under C010.
        int count = nfces.size() + notasSerieD.size() + notasSaida.size() + notasEntrada.size() + notasEnergia.size();

        // If there is any goods, NFC-e, series D, entry or energy note, the block is opened with
        // IND_MOV "0" and filled. With none, it gets "1" and no C010 is created.
        if (count > 0) {
            sped.getRegistro0000().getRegistroC001().setIND_MOV("0");
            System.out.println("INICIO DO BLOCO C");
            geraRegistroC010();
        } else {
            sped.getRegistro0000().getRegistroC001().setIND_MOV("1");
        }
    }

    /*
     * *******************************************************************************
     * ***************************** G E R A B L O C O D ************************
     * *******************************************************************************
     */
    private void geraBlocoD() throws Exception {
        geraRegistroD001();
    }

    /**
     * Abertura do Bloco D
     *
     * @throws Exception
     */
    private void geraRegistroD001() throws Exception {

        // The check covers energy, transport and communication notes. geraRegistroD010 writes only
        // transport notes (D100) and communication notes (D500); energy notes are written as C500
        // in block C.
        if (notasEnergia.isEmpty() && notasTransporte.isEmpty() && notasComunicacao.isEmpty()) {
            sped.getRegistro0000().getRegistroD001().setIND_MOV("1");
        } else {
            sped.getRegistro0000().getRegistroD001().setIND_MOV("0");
            geraRegistroD010();
        }
    }

    private void geraRegistroD010() throws Exception {
        // One D010, carrying the company's own CNPJ, collects every D100 and D500 of the period.
        RegistroD010 registroD010 = new RegistroD010();
        registroD010.setCNPJ(OUtil.retiraCaracteresEspeciais(empresa.getCnpj()));

        geraRegistroD100(registroD010);
        geraRegistroD500(registroD010);

        sped.getRegistro0000().getRegistroD001().addRegistroFilho(registroD010);
    }

    /*
     * *******************************************************************************
     * ***************************** G E R A B L O C O C ************************
     * *******************************************************************************
     */
    private void geraRegistroC010() throws Exception {

        // One C010, carrying the company CNPJ, holds all C100, C380 and C500 records of the
        // period. IND_ESCRI is fixed at "2".
        RegistroC010 registroC010 = new RegistroC010();

        registroC010.setCNPJ(OUtil.retiraCaracteresEspeciais(empresa.getCnpj()));
        registroC010.setIND_ESCRI("2");

        geraRegistroC100(registroC010);
        geraRegistroC380(registroC010);
        geraRegistroC500(registroC010);

        sped.getRegistro0000().getRegistroC001().addRegistroFilho(registroC010);

        System.out.println("FIM DO BLOCO C");
    }

    /**
     * Nota Fiscal (código 01), Nota Fiscal Avulsa (Código 1B), Nota Fiscal de
     * Produtor (código 04), NF-e (Código 55) e NFC-e (Código 65).
     *
     * @param registroC010
     * @throws Exception
     */
    private void geraRegistroC100(RegistroC010 registroC010) throws Exception {

        // [Inicio] - Notas Entrada 
        for (NotaEntrada ne : notasEntrada) {
            // Entry notes go straight into C100 with no situation filter, and their COD_SIT is the
            // status stored on the note.
            registroC010.addRegistroFilho(adicionaRegistroC100(ne));
        }
        // These totals were accumulated by the entry-note adicionaRegistroC170 calls in the loop
        // just above, and they are only printed here.
        System.out.println("TOTAL BC PIS " + totalBCpis);
        System.out.println("TOTAL  V PIS " + totalVpis);

        System.out.println("TOTAL BC COFINS " + totalBCcofins);
        System.out.println("TOTAL  v COFINS " + totalVcofins);
        // [Fim] - Notas Entrada 

        // [Inicio] - Notas Saída
        for (NotaSaida ns : notasSaida) {
            // The situation is derived for each sale note. A cancellation date or the text "Nota
            // Fiscal Cancelada" gives "02"; otherwise a CFOP ending in "929" gives "08"; anything
            // else stays "00". A note with a cancellation date and a CFOP ending in 929 gets "02",
            // because the cancellation test runs first.
            String situacao = "00"; //00-Documento regular
            if (ns.getDtCancelamento() != null || ns.getSituacao().equalsIgnoreCase("Nota Fiscal Cancelada")) {
                situacao = "02"; //02 - Documento cancelado
            } else if (ns.getIdCfop() != null && ns.getIdCfop().getCfop().endsWith("929")) {
                situacao = "08";
            }
            // The computed code is written back into the note because adicionaRegistroC100 reads
            // COD_SIT from ns.getSituacao(). The note object keeps this code after generation.
            ns.setSituacao(situacao);
            // Notes whose code is in the listed set are left out entirely. With the codes assigned
            // above, that means cancelled notes, so they add nothing to C170, itensMovimentados or
            // block M.
            if (!situacao.equals("02")
                    && !situacao.equals("03")
                    && !situacao.equals("04")
                    && !situacao.equals("05")
                    ) {
                
                registroC010.addRegistroFilho(adicionaRegistroC100(ns));
            }
        }
        // [Fim] - Notas Saída 

        // [Inicio] - NFCE 
        for (NotaSaida ns : nfces) {
            String situacao = "00"; //00-Documento regular
            if (ns.getDtCancelamento() != null || ns.getSituacao().equalsIgnoreCase("Nota Fiscal Cancelada")) {
                situacao = "02"; //02 - Documento cancelado
            } else if (ns.getIdCfop() != null && ns.getIdCfop().getCfop().endsWith("929")) {
                situacao = "08";
            }
            ns.setSituacao(situacao);
            if (!situacao.equals("02")
                    && !situacao.equals("03")
                    && !situacao.equals("04")
                    && !situacao.equals("05")) {
                registroC010.addRegistroFilho(adicionaRegistroC100(ns));
            }
        }
        // [Fim] - NFCE 

        // [Inicio] - Notas Serie D 
        for (NotaSaida ns : notasSerieD) {
            String situacao = "00"; //00-Documento regular
            if (ns.getDtCancelamento() != null || ns.getSituacao().equalsIgnoreCase("Nota Fiscal Cancelada")) {
                situacao = "02"; //02 - Documento cancelado
            } else if (ns.getIdCfop() != null && ns.getIdCfop().getCfop().endsWith("929")) {
                situacao = "08";
            }
            ns.setSituacao(situacao);
            if (!situacao.equals("02")
                    && !situacao.equals("03")
                    && !situacao.equals("04")
                    && !situacao.equals("05")) {
                registroC010.addRegistroFilho(adicionaRegistroC100(ns));
            }
        }
        // [Fim] - Notas SerieD
    }

    /**
     * Builds the C100 for a third-party entry note, with IND_OPER "0" and IND_EMIT "1". The
     * supplier is registered as a 0150 participant on the way, and its code "F" plus id is stored
     * in COD_PART. Money fields go through OUtil.getValorByBigDecimal with two decimals, and
     * PIS/COFINS ST and abatement are fixed at zero.
     */
    private RegistroC100 adicionaRegistroC100(NotaEntrada ne) throws Exception {

        RegistroC100 registroC100 = new RegistroC100();
        registroC100.setIND_OPER("0");
        registroC100.setIND_EMIT("1");
        registroC100.setCOD_PART(getRegistro0150(ne.getIdFornecedor()));
        registroC100.setCOD_MOD(ne.getModelo());
        registroC100.setCOD_SIT(ne.getStatus());
        registroC100.setSER(ne.getSerie());
        registroC100.setNUM_DOC(ne.getNumero().trim());
        // IND_PGTO is "1" when the note has no payable installments and "0" when it has any.
        registroC100.setIND_PGTO(ne.getContasPagarList().isEmpty() ? "1" : "0");
        registroC100.setIND_FRT(ne.getFreteConta());
        registroC100.setCHV_NFE(OUtil.retiraCaracteresEspeciais(ne.getChaveAcesso()));
        registroC100.setDT_DOC(OUtil.getDataSemBarras(ne.getDtEmissao()));
        registroC100.setDT_E_S(OUtil.getDataSemBarras(ne.getDtEntrada()));
        registroC100.setVL_FRT(OUtil.getValorByBigDecimal(ne.getValorFrete(), 2));
        registroC100.setVL_SEG(OUtil.getValorByBigDecimal(ne.getValorSeguro(), 2));
        registroC100.setVL_ABAT_NT(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroC100.setVL_DESC(OUtil.getValorByBigDecimal(ne.getDesconto(), 2));
        registroC100.setVL_OUT_DA(OUtil.getValorByBigDecimal(ne.getOutrasDespesas(), 2));
        registroC100.setVL_IPI(OUtil.getValorByBigDecimal(ne.getValorTotalIpi(), 2));
        registroC100.setVL_BC_ICMS(OUtil.getValorByBigDecimal(ne.getBaseCalculoIcms(), 2));
        registroC100.setVL_ICMS(OUtil.getValorByBigDecimal(ne.getValorIcms(), 2));
        registroC100.setVL_BC_ICMS_ST(OUtil.getValorByBigDecimal(ne.getBaseCalculoIcmsSt(), 2));
        registroC100.setVL_ICMS_ST(OUtil.getValorByBigDecimal(ne.getValorIcmsSt(), 2));
        registroC100.setVL_PIS(OUtil.getValorByBigDecimal(ne.getValorPis(), 2));
        registroC100.setVL_COFINS(OUtil.getValorByBigDecimal(ne.getValorCofins(), 2));
        registroC100.setVL_PIS_ST(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroC100.setVL_COFINS_ST(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroC100.setVL_MERC(OUtil.getValorByBigDecimal(ne.getValorTotalProdutos(), 2));      
        registroC100.setVL_DOC(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
       

        // Items are added after the header fields are set, so the C170 children follow their C100.
        // The same call also feeds itensMovimentados for block M.
        adicionaRegistroC170(registroC100, ne);

        return registroC100;
    }

    /**
     * Builds the own-issue C100 (IND_EMIT "0") for a goods, NFC-e or series D sale note. It then
     * attaches C110 when there is text, C170 for every item, and C175 for model "65".
     */
    @SuppressWarnings("null")
    private RegistroC100 adicionaRegistroC100(NotaSaida ns) throws Exception {

        // When the note has no other expenses recorded, the item surcharges are summed into it.
        // That sum is folded into VL_MERC below, while VL_OUT_DA stays zero. For example, products
        // of 100.00 with item surcharges of 2.50 and 1.50 give outrasDespesas 4.00 and VL_MERC
        // 104.00. The note object itself is changed.
        if (ns.getOutrasDespesas() == null || ns.getOutrasDespesas().doubleValue() == 0) {
            ns.setOutrasDespesas(
                    ns.getNotaSaidaItemList().stream()
                            .map(m -> m.getAcrescimo())
                            .reduce(BigDecimal.ZERO, BigDecimal::add)
            );
        }
        
        RegistroC100 registroC100 = new RegistroC100();

        // de entrada (terceiros) = 0 || de saida (emissão propria) = 1
        String tipoCFOP = (ns.getIdCfop() != null && ns.getIdCfop().getTipo().equalsIgnoreCase("E")) ? "0" : "1";

        registroC100.setIND_EMIT("0");
        registroC100.setCOD_SIT(ns.getSituacao());
        // IND_OPER follows tipoCFOP. A missing CFOP, or a CFOP whose tipo is anything other than
        // "E", gives "1".
        registroC100.setIND_OPER(tipoCFOP);
        registroC100.setCOD_MOD(OUtil.completaComZerosEsquerda(ns.getModelo(), 2));
        registroC100.setSER(ns.getSerie());
        registroC100.setNUM_DOC(ns.getNumero().trim());
        registroC100.setCHV_NFE(OUtil.retiraCaracteresEspeciais(ns.getChaveAcesso()));
        registroC100.setCOD_PART(getRegistro0150(ns.getIdCliente()));
        registroC100.setDT_DOC(OUtil.getDataSemBarras(ns.getDtEmissao()));
        registroC100.setDT_E_S(OUtil.getDataSemBarras(ns.getDtSaida()));
        registroC100.setIND_PGTO("0");
        // Without a freight modality, IND_FRT defaults to "9".
        registroC100.setIND_FRT((ns.getModalidadeFrete() == null) ? "9" : ns.getModalidadeFrete());
        registroC100.setVL_ABAT_NT(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroC100.setVL_FRT(OUtil.getValorByBigDecimal(ns.getValorFrete(), 2));
        registroC100.setVL_SEG(OUtil.getValorByBigDecimal(ns.getValorSeguro(), 2));
        registroC100.setVL_OUT_DA(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroC100.setVL_IPI(OUtil.getValorByBigDecimal(ns.getValorTotalIpi(), 2));
        registroC100.setVL_MERC(OUtil.getValorByBigDecimal(ns.getValorTotalProdutos().add(ns.getOutrasDespesas()), 2));
        registroC100.setVL_DOC(OUtil.getValorByBigDecimal(ns.getValorTotalNota(), 2));
        registroC100.setVL_DESC(OUtil.getValorByBigDecimal(ns.getDesconto(), 2));
        registroC100.setVL_BC_ICMS(OUtil.getValorByBigDecimal(ns.getBaseCalculoIcms(), 2));
        registroC100.setVL_ICMS(OUtil.getValorByBigDecimal(ns.getValorIcms(), 2));
        registroC100.setVL_BC_ICMS_ST(OUtil.getValorByBigDecimal(ns.getBaseCalculoIcmsSt(), 2));
        registroC100.setVL_ICMS_ST(OUtil.getValorByBigDecimal(ns.getValorIcmsSt(), 2));
        registroC100.setVL_PIS(OUtil.getValorByBigDecimal(ns.getTotalPis(), 2));
        registroC100.setVL_COFINS(OUtil.getValorByBigDecimal(ns.getTotalCofins(), 2));
        registroC100.setVL_PIS_ST(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroC100.setVL_COFINS_ST(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));

        // REGISTRO FILHOS
        if (ns.getInformacoesComplementares() != null && !ns.getInformacoesComplementares().trim().isEmpty()) {
            adicionaRegistroC110(registroC100, ns);
        }

        adicionaRegistroC170(registroC100, ns);

        // C175 is built only for model "65". It runs after VL_MERC is set because it reconciles
        // its group totals to that header value.
        if (ns.getModelo().equals("65")) {
            adicionaRegistroC175(registroC100, ns);
        }

        // For company profile "C" or any NFC-e, the C170 children are removed again after being
        // built. Building them still matters: adicionaRegistroC170 has already added each item to
        // itensMovimentados and itensNotaSaida, so the items count in block M even though no C170
        // is written.
        if (empresa.getPerfil().equalsIgnoreCase("C") || ns.getModelo().equals("65")) {

            List<RegistroC170> lista = new ArrayList<>();

            registroC100.getRegistrosFilhos().stream().filter((registro) -> (registro instanceof RegistroC170)).forEachOrdered((registro) -> {
                lista.add((RegistroC170) registro);
            });

            registroC100.getRegistrosFilhos().removeAll(lista);
        }

        return registroC100;
    }

    /**
     * These are running sums of entry-item PIS/COFINS bases and values, added to in
     * adicionaRegistroC170 for entry notes and printed by geraRegistroC100. As field initializers
     * they start at zero once per bean instance, and iniciaRegistros does not reset them.
     */
    BigDecimal totalVpis = BigDecimal.ZERO;
    BigDecimal totalVcofins = BigDecimal.ZERO;
    BigDecimal totalBCpis = BigDecimal.ZERO;
    BigDecimal totalBCcofins = BigDecimal.ZERO;

    /**
     * REGISTRO FILHO DO C100 "ITENS DO DOCUMENTO"
     *
     * @param registroC100
     * @param ne
     * @throws Exception
     */
    private void adicionaRegistroC170(RegistroC100 registroC100, NotaEntrada ne) throws Exception {
    	
        // Items are loaded by note id through notaEntradaEJB rather than taken from the note's own
        // list. NUM_ITEM counts from 1 in the order they are loaded.
        Integer sequencia = 1;
        List<NotaEntradaItem> itens = notaEntradaEJB.listarItens(ne.getIdNotaEntrada());
        
		for (NotaEntradaItem nei : itens) {
                RegistroC170 registroC170 = new RegistroC170();

                registroC170.setIND_MOV("1");
                registroC170.setIND_APUR("0");
                registroC170.setNUM_ITEM(sequencia.toString());
                // COD_ITEM and UNID come from the lookup helpers, which register the 0200 product
                // and the 0190 unit on first use and return their codes.
                registroC170.setCOD_ITEM(getRegistro0200(nei.getIdProduto()));
                registroC170.setDESCR_COMPL(nei.getIdProduto().getDescricao().trim());
                registroC170.setQTD(OUtil.getValorByBigDecimal(nei.getQuantidade(), 5));
                registroC170.setUNID(getRegistro0190(nei.getIdUnidade().getNome()));
                // The item's CFOP must be set, because its code and plan-of-accounts link are read
                // without a null check. The account is registered as a 0500 only when it is
                // present.
                Cfop cfop = nei.getIdCfop();
                registroC170.setCFOP(cfop.getCfop());
                PlanoContas conta = cfop.getIdPlanoContas();
                if (conta != null) {
                    registroC170.setCOD_CTA(getRegistro0500(conta));
                }
                registroC170.setVL_DESC(OUtil.getValorByBigDecimal(nei.getDesconto(), 2));
                // CST_IPI is "49" when parametro says IPI is shown in its own field, and empty
                // otherwise.
                registroC170.setCST_IPI(parametro.getDestacaIpiCampoProprio() ? "49" : "");
                registroC170.setALIQ_IPI(OUtil.getValorByBigDecimal(nei.getAliquotaIpi(), 2));
                registroC170.setVL_BC_IPI(OUtil.getValorByBigDecimal(nei.getBaseCalculoIpi(), 2));
                registroC170.setVL_IPI(OUtil.getValorByBigDecimal(nei.getValorIpi(), 2));
                registroC170.setCST_ICMS(nei.getIdCst().getCst());
                registroC170.setVL_BC_ICMS(OUtil.getValorByBigDecimal(nei.getBaseCalculoIcms(), 2));
                registroC170.setALIQ_ICMS(OUtil.getValorByBigDecimal(nei.getAliquotaIcms(), 2));
                registroC170.setVL_ICMS(OUtil.getValorByBigDecimal(nei.getValorIcms(), 2));
                registroC170.setVL_BC_ICMS_ST(OUtil.getValorByBigDecimal(nei.getBaseCalculoIcmsSt(), 2));
                registroC170.setALIQ_ST(OUtil.getValorByBigDecimal(nei.getAliquotaIcmsSt(), 2));
                registroC170.setVL_ICMS_ST(OUtil.getValorByBigDecimal(nei.getValorIcmsSt(), 2));

                // A CST that is null, empty or the literal text "null" is written as empty.
                String cstPis = (nei.getCstPis() == null || nei.getCstPis().isEmpty() || nei.getCstPis().equalsIgnoreCase("null")) ? "" : nei.getCstPis();
                String cstCofins = (nei.getCstCofins() == null || nei.getCstCofins().isEmpty() || nei.getCstCofins().equalsIgnoreCase("null")) ? "" : nei.getCstCofins();
                if (CfopValidation.validarCfop(cfop) == "") {
                    // não calcula a base de Pis e Cofins
                    cstPis = "99";
                    cstCofins = "99";
                }

                // The record takes the possibly overridden CSTs. The ItemMovimentadoPojo below
                // receives nei.getCstPis() as stored on the item, so block M filters on the stored
                // CST.
                registroC170.setCST_PIS(cstPis);
                registroC170.setCST_COFINS(cstCofins);

                registroC170.setVL_BC_PIS(OUtil.getValorByBigDecimal(nei.getBaseCalculoPis(), 2));
                // The running totals add the raw item values, so entry items must carry non-null
                // PIS/COFINS bases and values.
                totalBCpis = totalBCpis.add(nei.getBaseCalculoPis());

                registroC170.setALIQ_PIS_PERC(OUtil.getValorByBigDecimal(nei.getAliqPis(), 2));
                registroC170.setVL_PIS(OUtil.getValorByBigDecimal(nei.getValorPis(), 2));

                totalVpis = totalVpis.add(nei.getValorPis());

                registroC170.setVL_BC_COFINS(OUtil.getValorByBigDecimal(nei.getBaseCalculoCofins(), 2));
                totalBCcofins = totalBCcofins.add(nei.getBaseCalculoCofins());

                registroC170.setALIQ_COFINS_PERC(OUtil.getValorByBigDecimal(nei.getAliqCofins(), 2));
                registroC170.setVL_COFINS(OUtil.getValorByBigDecimal(nei.getValorCofins(), 2));
                totalVcofins = totalVcofins.add(nei.getValorCofins());

                registroC170.setVL_ITEM(OUtil.getValorByBigDecimal(nei.getValorTotal(), 2));

                // natBC is the result of validarCfop for the item's CFOP. An empty result marks
                // the pojo as not allowing credit (the last argument), and geraBlocoM requires
                // that flag for its credit list. M100 also groups only items with a non-empty
                // natBC.
                String natBC = CfopValidation.validarCfop(cfop);
                itensMovimentados.add(
                		new ItemMovimentadoPojo(
	                    nei.getIdProduto(),
	                    nei.getCstPis(),
	                    nei.getValorTotal(),
	                    nei.getBaseCalculoPis(),
	                    nei.getAliqPis(),
	                    nei.getAliqCofins(),
	                    nei.getValorPis(),
	                    nei.getValorCofins(),
	                    "E",
	                    natBC,
	                    nei.getIdNotaEntradaItem().toString(), !natBC.equals("")
		                )
		      );

                registroC100.addRegistroFilho(registroC170);
                sequencia++;

		}
	}

    /**
     * REGISTRO FILHO DO C100 "ITENS DO DOCUMENTO"
     *
     * @param registroC100
     * @param ns
     */
    private void adicionaRegistroC170(RegistroC100 registroC100, NotaSaida ns) throws Exception {
        // Items come from the note's own list, and NUM_ITEM numbers them from 1.
        Integer sequencia = 1;
        for (NotaSaidaItem nsi : ns.getNotaSaidaItemList()) {
            RegistroC170 registroC170 = new RegistroC170();

            registroC170.setIND_MOV("1");
            registroC170.setIND_APUR("0");
            registroC170.setNUM_ITEM(sequencia.toString());
            registroC170.setCOD_ITEM(getRegistro0200(nsi.getIdProduto()));
            registroC170.setDESCR_COMPL(nsi.getIdProduto().getDescricao().trim());
            registroC170.setQTD(OUtil.getValorByBigDecimal(nsi.getQuantidade(), 5));
            registroC170.setUNID(getRegistro0190(nsi.getIdUnidade().getNome()));
            registroC170.setVL_DESC(OUtil.getValorByBigDecimal(nsi.getDesconto(), 2));
            // VL_ITEM excludes ICMS ST; for example, a total of 110.00 with 10.00 of ST gives
            // 100.00. The returned-goods total in M100 is summed from this field.
            registroC170.setVL_ITEM(OUtil.getValorByBigDecimal(nsi.getValorTotal().subtract(nsi.getValorIcmsST()), 2));
            registroC170.setCFOP(nsi.getIdCfop().getCfop());
            PlanoContas conta = nsi.getIdCfop().getIdPlanoContas();
            if (conta != null) {
                registroC170.setCOD_CTA(getRegistro0500(conta));
            }
            
            
            try{
            	 registroC170.setCST_ICMS(nsi.getIdCst().getCst());
            }catch(Exception error){
            	
            	
            	System.out.println("erro" + error);
            }         
            registroC170.setVL_BC_ICMS(OUtil.getValorByBigDecimal(nsi.getBaseCalculoIcms(), 2));
            registroC170.setALIQ_ICMS(OUtil.getValorByBigDecimal(nsi.getAliquotaIcms(), 2));
            registroC170.setVL_ICMS(OUtil.getValorByBigDecimal(nsi.getValorIcms(), 2));
            registroC170.setVL_BC_ICMS_ST(OUtil.getValorByBigDecimal(nsi.getBaseCalculoIcmsSt(), 2)); //baseCalculoIcmsSt
            registroC170.setALIQ_ST(OUtil.getValorByBigDecimal(nsi.getAliquotaIcmsSt(), 2)); //aliquotaIcmsSt
            registroC170.setVL_ICMS_ST(OUtil.getValorByBigDecimal(nsi.getValorIcmsST(), 2));

            // CST_IPI is fixed at "99" for every sale item.
            registroC170.setCST_IPI("99");
            registroC170.setALIQ_IPI(OUtil.getValorByBigDecimal(nsi.getAliquotaIpi(), 2));
            registroC170.setVL_IPI(OUtil.getValorByBigDecimal(nsi.getValorIpi(), 2));

            registroC170.setCST_PIS(nsi.getCstPis());
            registroC170.setVL_BC_PIS(OUtil.getValorByBigDecimal(nsi.getBaseCalculoPis(), 2));
            registroC170.setALIQ_PIS_PERC(OUtil.getValorByBigDecimal(nsi.getAliquotaPis(), 2));
            registroC170.setVL_PIS(OUtil.getValorByBigDecimal(nsi.getValorPis(), 2));

            registroC170.setCST_COFINS(nsi.getCstCofins());
            registroC170.setVL_BC_COFINS(OUtil.getValorByBigDecimal(nsi.getBaseCalculoCofins(), 2));
            registroC170.setALIQ_COFINS_PERC(OUtil.getValorByBigDecimal(nsi.getAliquotaCofins(), 2));
            registroC170.setVL_COFINS(OUtil.getValorByBigDecimal(nsi.getValorCofins(), 2));

            // Only items with a positive total enter itensMovimentados, so zero-value items still
            // get a C170 but play no part in block M. The pojo receives the item total plus its
            // discount, tipo "S", the code "02" under lucro presumido or "01" otherwise, and
            // credit allowed.
            if (nsi.getValorTotal().doubleValue() > 0) {
               
                itensMovimentados.add(
                        new ItemMovimentadoPojo(
                                nsi.getIdProduto(),
                                nsi.getCstPis(),
                                nsi.getValorTotal().add(nsi.getDesconto()),
                                nsi.getBaseCalculoPis(),
                                nsi.getAliquotaPis(),
                                nsi.getAliquotaCofins(),
                                nsi.getValorPis(),
                                nsi.getValorCofins(),
                                "S",
                                (config.getLucroPresumido()) ? "02" : "01",
                                nsi.getIdNotaSaidaItem().toString(), true
                        )
                );
            }
            
            
            // Every sale C170 is also kept in itensNotaSaida, including the ones later stripped
            // for profile C or NFC-e documents.
            itensNotaSaida.add(registroC170);
            registroC100.addRegistroFilho(registroC170);
            sequencia++;
        }
    }

    /**
     * Writes one C380 per series D note. The note's single number serves as both start and end,
     * and its emission date as both dates. VL_DOC uses BigDecimal.toString rather than the
     * two-decimal formatter.
     */
    private void geraRegistroC380(RegistroC010 registroC010) {
        for (NotaSaida ns : notasSerieD) {

            RegistroC380 registroC380 = new RegistroC380();

            registroC380.setCOD_MOD(OUtil.completaComZerosEsquerda(ns.getModelo(), 2));
            registroC380.setNUM_DOC_INI(ns.getNumero());
            registroC380.setNUM_DOC_FIN(ns.getNumero());
            registroC380.setDT_DOC_INI(OUtil.getDataSemBarras(ns.getDtEmissao()));
            registroC380.setDT_DOC_FIN(OUtil.getDataSemBarras(ns.getDtEmissao()));
            registroC380.setVL_DOC(ns.getValorTotalNota().toString());

            adicionaRegistroC381(registroC380, ns);
            adicionaRegistroC385(registroC380, ns);

            registroC010.addRegistroFilho(registroC380);
        }
    }

    private void adicionaRegistroC381(RegistroC380 registroC380, NotaSaida ns) {

    }

    private void adicionaRegistroC385(RegistroC380 registroC380, NotaSaida ns) {

    }

    /**
     * REGISTRO FILHO DO C100 (APENAS 65)
     *
     * @param registroC100
     * @param ns
     * @throws Exception
     */
    private void adicionaRegistroC175(RegistroC100 registroC100, NotaSaida ns) throws Exception {

        // An NFC-e with no stored items is reported and skipped. The count comes from
        // notaSaidaEJB.contasItens, not from the list loaded on the note.
        if (notaSaidaEJB.contasItens(ns) == 0) {
            String erro = "A NFC-e de número " + ns.getNumero() + " série " + ns.getSerie() + " (#" + ns.getIdNotaSaida() + ") não possui registros de nota_saida_item! Verificar e fazer a correção para gerar o arquivo!";
            getErros().add(erro);
            return;
        }
        // Items are grouped by the list key [CST PIS, CST COFINS, CFOP, PIS rate, COFINS rate].
        // Two items share a group only when every element is equal under its own equals method.
        // Collectors.groupingBy builds a HashMap, so the groups are not visited in item order.
        Collection<List<NotaSaidaItem>> itensAgrupados = ns.getNotaSaidaItemList()
                .stream()
                .collect(Collectors.groupingBy(i -> Arrays.asList(i.getCstPis(), i.getCstCofins(), i.getIdCfop(), i.getAliquotaPis(), i.getAliquotaCofins())))
                .values();

        BigDecimal totalItens = ns.getNotaSaidaItemList().stream().map((m) -> m.getValorTotal()).reduce(BigDecimal.ZERO, BigDecimal::add);
        // The header total is VL_MERC parsed back from its text, so it includes the surcharges
        // that adicionaRegistroC100 folded in.
        BigDecimal totalCabecalho = new BigDecimal(registroC100.getVL_MERC());
        totalCabecalho.subtract(totalItens);
        // counter and start identify the last group visited, which absorbs any difference from the
        // header total.
        int counter = itensAgrupados.size();
        int start = 0;
        BigDecimal totalOp = BigDecimal.ZERO;

        for (List<NotaSaidaItem> item : itensAgrupados) {
            RegistroC175 registroC175 = new RegistroC175();
            String cfop = item.get(0).getIdCfop().getCfop();

            registroC175.setINFO_COMPL("");
            registroC175.setCFOP(cfop);
            // The CFOP's account goes to getRegistro0500 without a null check, so every NFC-e CFOP
            // needs a linked plan of accounts.
            PlanoContas plano = item.get(0).getIdCfop().getIdPlanoContas();
            registroC175.setCOD_CTA(getRegistro0500(plano));
            // Each group's VL_OPR is the sum of its item totals plus the sum of its discounts.
            BigDecimal totalDesconto = item.stream().map((m) -> m.getDesconto()).reduce(BigDecimal.ZERO, BigDecimal::add);
            registroC175.setVL_DESC(OUtil.getValorByBigDecimal(totalDesconto, 2));
            BigDecimal totalAcrescimo = item.stream().map((m) -> m.getAcrescimo()).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal totalOperacao = item.stream().map((m) -> m.getValorTotal()).reduce(BigDecimal.ZERO, BigDecimal::add);

            start++;

            registroC175.setVL_OPR(OUtil.getValorByBigDecimal(totalOperacao.add(totalDesconto), 2));
            totalOp = totalOp.add(totalOperacao.add(totalDesconto));

            // no último grupo, ajusta a diferença de arredondamento em relação ao cabeçalho
            if (start == counter) {
                // Example: VL_MERC is 100.00, one group totals 50.00, and another totals 49.00
                // with a 0.50 discount. If the second group is visited last, totalOp is 99.50 and
                // difOp is 0.50, so its VL_OPR becomes 49.00 + 0.50 + 0.50 = 50.00 and the groups
                // add up to 100.00. The comparison uses double values, and the difference is
                // truncated to cents rather than rounded.
                if (totalCabecalho.doubleValue() != totalOp.doubleValue()) {
                    BigDecimal difOp = totalCabecalho.subtract(totalOp);
                    registroC175.setVL_OPR(
                            OUtil.getValorByBigDecimal(
                                    totalOperacao.setScale(2, RoundingMode.DOWN).add(totalDesconto).add(difOp.setScale(2, RoundingMode.DOWN)), 2
                            )
                    );
                }
            }

            // CST and rates come from the group's first item, and the grouping key makes them the
            // same for every item in the group. Quantity-based fields are left empty.
            registroC175.setCST_PIS(item.get(0).getCstPis());
            registroC175.setQUANT_BC_PIS("");
            registroC175.setALIQ_PIS_QUANT("");
            registroC175.setALIQ_PIS(OUtil.getValorByBigDecimal(item.get(0).getAliquotaPis(), 2));
            BigDecimal totalBasePis = item.stream().map((m) -> m.getBaseCalculoPis()).reduce(BigDecimal.ZERO, BigDecimal::add);
            registroC175.setVL_BC_PIS(OUtil.getValorByBigDecimal(totalBasePis, 2));
            BigDecimal totalPis = item.stream().map((m) -> m.getValorPis()).reduce(BigDecimal.ZERO, BigDecimal::add);
            registroC175.setVL_PIS(OUtil.getValorByBigDecimal(totalPis, 2));

            registroC175.setCST_COFINS(item.get(0).getCstCofins());
            registroC175.setQUANT_BC_COFINS("");
            registroC175.setALIQ_COFINS_QUANT("");
            registroC175.setALIQ_COFINS(OUtil.getValorByBigDecimal(item.get(0).getAliquotaCofins(), 2));
            BigDecimal totalBaseCofins = item.stream().map((m) -> m.getBaseCalculoCofins()).reduce(BigDecimal.ZERO, BigDecimal::add);
            registroC175.setVL_BC_COFINS(OUtil.getValorByBigDecimal(totalBaseCofins, 2));
            BigDecimal totalCofins = item.stream().map((m) -> m.getValorCofins()).reduce(BigDecimal.ZERO, BigDecimal::add);
            registroC175.setVL_COFINS(OUtil.getValorByBigDecimal(totalCofins, 2));
            registroC100.addRegistroFilho(registroC175);
        }
    }

    /**
     * The text has pipes replaced both before and after truncation to 255 characters, since |
     * separates fields in SPED lines. Accents are removed with OUtil.removeAcentosASCII.
     */
    private void adicionaRegistroC110(RegistroC100 registroC100, NotaSaida ns) {
        RegistroC110 registroC110 = new RegistroC110();

        registroC110.setCOD_INF(getRegistro0450(ns));
        String semAcentos = OUtil.removeAcentosASCII(ns.getInformacoesComplementares().trim().replace("|", " "));
        String compl = OUtil.formataTexto(semAcentos, 255);
        registroC110.setTXT_COMPL(OUtil.removeAcentosASCII(compl.replace("|", " ")));
        registroC100.addRegistroFilho(registroC110);
    }

    /**
     * Returns the COD_INF for the note's complementary text, creating a 0450 the first time a text
     * appears. The text is cleaned of pipes and accents, cut to 255 characters and trimmed, then
     * compared ignoring case. A code is the list size plus one: the first distinct text gets "1",
     * the second "2", and a repeat of the first gets "1" again.
     */
    private String getRegistro0450(NotaSaida ns) {
        String semAcentos = OUtil.removeAcentosASCII(ns.getInformacoesComplementares().trim().replace("|", " "));
        String informacao = OUtil.formataTexto(semAcentos, 255).trim();
        if (registros0450.stream().filter(r -> r.getTXT().equalsIgnoreCase(informacao)).collect(Collectors.toList()).isEmpty()) {
            Registro0450 registro0450 = new Registro0450();
            String codigo = (registros0450.size() + 1) + "";
            registro0450.setCOD_INF(codigo);
            registro0450.setTXT(informacao);
            registros0450.add(registro0450);
            registro0140.addRegistroFilho(registro0450);
            return codigo;
        } else {
            return registros0450.stream().filter(r -> r.getTXT().equalsIgnoreCase(informacao)).map(r -> r.getCOD_INF()).findFirst().get();
        }
    }

    /**
     * Numbers codes the same way as the NotaSaida version and shares registros0450, so service
     * notes continue the same sequence. Here the observation is cut to 200 characters and is not
     * cleaned of pipes or accents.
     */
    private String getRegistro0450(NotaServico ns) {
        String informacao = OUtil.formataTexto(ns.getObservacao().trim(), 200).trim();
        if (registros0450.stream().filter(r -> r.getTXT().equalsIgnoreCase(informacao)).collect(Collectors.toList()).isEmpty()) {
            Registro0450 registro0450 = new Registro0450();
            String codigo = (registros0450.size() + 1) + "";
            registro0450.setCOD_INF(codigo);
            registro0450.setTXT(informacao);
            registros0450.add(registro0450);
            registro0140.addRegistroFilho(registro0450);
            return codigo;
        } else {
            return registros0450.stream().filter(r -> r.getTXT().equalsIgnoreCase(informacao)).map(r -> r.getCOD_INF()).findFirst().get();
        }
    }

    /**
     * Writes one D100 per transport note, always with COD_SIT "00". Several value fields use
     * BigDecimal.toString directly, so the note's discount, ICMS base and ICMS value must be
     * non-null.
     */
    private void geraRegistroD100(RegistroD010 registroD010) throws Exception {
        for (NotaEntrada ne : notasTransporte) {

            RegistroD100 registroD100 = new RegistroD100();

            registroD100.setIND_OPER("0");
            registroD100.setIND_EMIT("1");
            registroD100.setCOD_PART(getRegistro0150(ne.getIdFornecedor()));
            registroD100.setCOD_SIT("00");
            registroD100.setCOD_MOD(OUtil.completaComZerosEsquerda(ne.getModelo(), 2));
            registroD100.setSER(ne.getSerie());
            registroD100.setNUM_DOC(OUtil.formataTexto(ne.getNumero(), 9));
            registroD100.setDT_DOC(OUtil.getDataSemBarras(ne.getDtEmissao()));
            registroD100.setDT_A_P(OUtil.getDataSemBarras(ne.getDtEntrada()));
            registroD100.setVL_DOC(ne.getValorTotalNota().toString());
            registroD100.setVL_DESC(ne.getDesconto().toString());
            registroD100.setVL_SERV(ne.getValorTotalNota().toString());
            registroD100.setVL_BC_ICMS(ne.getBaseCalculoIcms().toString());
            registroD100.setVL_ICMS(ne.getValorIcms().toString());
            registroD100.setVL_NT(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));

            // The CST recorded for block M comes from consultaPisEntrada("50") rather than from
            // the note. The whole note total is taken as both the operation value and the credit
            // base.
            Tributopiscofins trib = consultaPisEntrada("50");

            // Rates are derived back from the values. For example, PIS of 16.50 on a 1000.00 note
            // gives 16.50 × 100 / 1000.00 = 1.65, rounded half-up to two decimals. The note total
            // must be non-zero, or divide throws ArithmeticException.
            BigDecimal aliqPis = ne.getValorPis().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            BigDecimal aliqCofins = ne.getValorCofins().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);

            itensMovimentados.add(
                    new ItemMovimentadoPojo(
                            null,
                            trib.getCstPisEntrada(),
                            ne.getValorTotalNota(),
                            ne.getValorTotalNota(),
                            aliqPis,
                            aliqCofins,
                            ne.getValorPis(),
                            ne.getValorCofins(),
                            "E",
                            NaturezaReceita.AQUISICAO_SERVICOS_INSUMO.getCodigo(),
                            "CTE000" + ne.getIdNotaEntrada().toString(), true
                    )
            );

            registroD010.addRegistroFilho(registroD100);
        }
    }

    /**
     * Writes one D500 per communication note, with a D501 (PIS) and a D505 (COFINS) child built
     * from the note total. Like D100, it feeds itensMovimentados with the service-acquisition
     * nature and a CST from consultaPisEntrada.
     */
    private void geraRegistroD500(RegistroD010 registroD010) throws Exception {
        for (NotaEntrada ne : notasComunicacao) {

            RegistroD500 registroD500 = new RegistroD500();

            registroD500.setIND_OPER("0");
            registroD500.setIND_EMIT("1");
            registroD500.setCOD_PART(getRegistro0150(ne.getIdFornecedor()));
            registroD500.setCOD_MOD(OUtil.completaComZerosEsquerda(ne.getModelo(), 2));
            registroD500.setCOD_SIT("00");
            registroD500.setSER(ne.getSerie());
            registroD500.setSUB("");
            registroD500.setNUM_DOC(OUtil.formataTexto(ne.getNumero(), 9));
            registroD500.setDT_DOC(OUtil.getDataSemBarras(ne.getDtEmissao()));
            registroD500.setDT_A_P(OUtil.getDataSemBarras(ne.getDtEntrada()));
            registroD500.setVL_DOC(ne.getValorTotalNota().toString());
            registroD500.setVL_DESC(ne.getDesconto().toString());
            registroD500.setVL_SERV(ne.getValorTotalNota().toString());
            registroD500.setVL_TERC("0");
            registroD500.setVL_DA(ne.getOutrasDespesas().toString());
            registroD500.setVL_BC_ICMS(ne.getBaseCalculoIcms().toString());
            registroD500.setVL_ICMS(ne.getValorIcms().toString());
            registroD500.setVL_PIS(OUtil.getValorByBigDecimal(ne.getValorPis(), 2));
            registroD500.setVL_COFINS(OUtil.getValorByBigDecimal(ne.getValorCofins(), 2));

            adicionarRegistroD501(registroD500, ne);
            adicionarRegistroD505(registroD500, ne);

            Tributopiscofins trib = consultaPisEntrada("50");

            BigDecimal aliqPis = ne.getValorPis().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            BigDecimal aliqCofins = ne.getValorCofins().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);

            itensMovimentados.add(
                    new ItemMovimentadoPojo(
                            null,
                            trib.getCstPisEntrada(),
                            ne.getValorTotalNota(),
                            ne.getValorTotalNota(),
                            aliqPis,
                            aliqCofins,
                            ne.getValorPis(),
                            ne.getValorCofins(),
                            "E",
                            NaturezaReceita.AQUISICAO_SERVICOS_INSUMO.getCodigo(),
                            "TELECOMUNICACAO000" + ne.getIdNotaEntrada().toString(), true
                    )
            );

            registroD010.addRegistroFilho(registroD500);
        }
    }

    /**
     * REGISTRO FILHO DO D500
     *
     * @param registroD500
     * @param ne
     * @throws Exception
     */
    @SuppressWarnings("UnusedAssignment")
    private void adicionarRegistroD501(RegistroD500 registroD500, NotaEntrada ne) throws Exception {
        RegistroD501 registroD501 = new RegistroD501();
        registroD501.setCST_PIS("50");
        registroD501.setNAT_BC_CRED(NaturezaReceita.AQUISICAO_SERVICOS_INSUMO.getCodigo());
        registroD501.setVL_ITEM(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroD501.setVL_BC_PIS(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroD501.setVL_PIS(OUtil.getValorByBigDecimal(ne.getValorPis(), 2));
        // A null PIS value is reported and ALIQ_PIS is left unset. Otherwise the rate is derived
        // from the value and the note total, the same way as in geraRegistroD100.
        if (ne.getValorPis() == null) {
            String erro = "Não foi informado o VALOR PIS nos totalizadores da nota: " + ne.getNumero() + "/" + ne.getSerie();
            getErros().add(erro);
        } else {
            BigDecimal aliqPis = ne.getValorPis().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            registroD501.setALIQ_PIS(OUtil.getValorByBigDecimal(aliqPis, 2));
        }
        // A CFOP without a plan of accounts is reported and COD_CTA stays empty. The CFOP itself
        // must be set on the note.
        PlanoContas conta = ne.getIdCfop().getIdPlanoContas();
        if (conta == null) {
            String erro = "O CFOP " + ne.getIdCfop().getCfop() + " utilizado na nota " + ne.getNumero() + "/" + ne.getSerie() + " esta com Plano de Conta inválido.";
            getErros().add(erro);
        } else {
            registroD501.setCOD_CTA(getRegistro0500(conta));
        }

        registroD500.addRegistroFilho(registroD501);
    }

    /**
     * REGISTRO FILHO DO D500
     *
     * @param registroD500
     * @param ne
     * @throws Exception
     */
    @SuppressWarnings("UnusedAssignment")
    private void adicionarRegistroD505(RegistroD500 registroD500, NotaEntrada ne) throws Exception {
        // The COFINS counterpart of D501: CST "50", the service-acquisition nature, and the whole
        // note total as both item value and base. It runs the same null-value and missing-account
        // checks.
        RegistroD505 registroD505 = new RegistroD505();
        registroD505.setNAT_BC_CRED(NaturezaReceita.AQUISICAO_SERVICOS_INSUMO.getCodigo());
        registroD505.setVL_ITEM(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroD505.setCST_COFINS("50");
        registroD505.setVL_BC_COFINS(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroD505.setVL_COFINS(OUtil.getValorByBigDecimal(ne.getValorCofins(), 2));
        if (ne.getValorCofins() == null) {
            String erro = "Não foi informado o VALOR COFINS nos totalizadores da nota: " + ne.getNumero() + "/" + ne.getSerie();
            getErros().add(erro);
        } else {
            BigDecimal aliqCofins = ne.getValorCofins().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            registroD505.setALIQ_COFINS(OUtil.getValorByBigDecimal(aliqCofins, 2));
        }
        PlanoContas conta = ne.getIdCfop().getIdPlanoContas();
        if (conta == null) {
            String erro = "O CFOP " + ne.getIdCfop().getCfop() + " utilizado na nota " + ne.getNumero() + "/" + ne.getSerie() + " esta com Plano de Conta inválido.";
            getErros().add(erro);
        } else {
            registroD505.setCOD_CTA(getRegistro0500(conta));
        }

        registroD500.addRegistroFilho(registroD505);
    }

    /**
     * "NOTA FISCAL/CONTA DE ENERGIA ELÉTRICA (códigos 06 e 66), NOTA
     * FISCAL/CONTA DE FORNECIMENTO DE GÁS CANALIZADO (código 28) E NOTA
     * FISCAL/CONTA DE FORNECIMENTO D'ÁGUA (código 29)
     *
     * @param registroC010
     * @throws Exception
     */
    private void geraRegistroC500(RegistroC010 registroC010) throws Exception {
        // Each energy note becomes a C500 under C010 with COD_SIT "00" and two-decimal values,
        // plus C501 and C505 children and one itensMovimentados entry.
        for (NotaEntrada ne : notasEnergia) {

            RegistroC500 registroC500 = new RegistroC500();

            registroC500.setCOD_PART(getRegistro0150(ne.getIdFornecedor()));
            registroC500.setCOD_SIT("00");
            registroC500.setCOD_MOD(OUtil.completaComZerosEsquerda(ne.getModelo(), 2));
            registroC500.setSER(ne.getSerie());
            registroC500.setSUB("");
            registroC500.setNUM_DOC(ne.getNumero());
            registroC500.setDT_DOC(OUtil.getDataSemBarras(ne.getDtEmissao()));
            registroC500.setDT_ENT(OUtil.getDataSemBarras(ne.getDtEntrada()));
            registroC500.setVL_DOC(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
            registroC500.setVL_ICMS(OUtil.getValorByBigDecimal(ne.getValorIcms(), 2));
            registroC500.setVL_PIS(OUtil.getValorByBigDecimal(ne.getValorPis(), 2));
            registroC500.setVL_COFINS(OUtil.getValorByBigDecimal(ne.getValorCofins(), 2));

            // CHV_DOCE is filled only under layout 006, and a null access key is written as a
            // single space.
            if (LAYOUT_VERSION.equals(ENUM_LAYOUT.LAYOUT_CONTRIBUICOES_006)) {
                registroC500.setCHV_DOCE((ne.getChaveAcesso() == null) ? " " : ne.getChaveAcesso());
            }

            // A note without a CFOP gets the energy CFOP from cfopEJB before the children are
            // built, since C501 and C505 read that CFOP's account. The note object keeps the
            // assigned CFOP.
            if (ne.getIdCfop() == null) {
                ne.setIdCfop(cfopEJB.cfopDeEnergia());
            }

            adicionarRegistroC501(registroC500, ne);
            adicionarRegistroC505(registroC500, ne);

            // As in D100, the CST recorded for block M comes from consultaPisEntrada("50"), and
            // the rates are derived from the values, so the note total must be non-zero.
            Tributopiscofins trib = consultaPisEntrada("50"); 

            BigDecimal aliqPis = ne.getValorPis().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            BigDecimal aliqCofins = ne.getValorCofins().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);

            itensMovimentados.add(
                    new ItemMovimentadoPojo(
                            null,
                            trib.getCstPisEntrada(),
                            ne.getValorTotalNota(),
                            ne.getValorTotalNota(),
                            aliqPis,
                            aliqCofins,
                            ne.getValorPis(),
                            ne.getValorCofins(),
                            "E",
                            NaturezaReceita.ENERGIA_ELETRICA.getCodigo(),
                            "ENERGIA000" + ne.getIdNotaEntrada().toString(), true
                    )
            );

            registroC010.addRegistroFilho(registroC500);
        }
    }

    /**
     * REGISTRO FILHO DO C500
     *
     * @param registroC500
     * @param ne
     * @throws Exception
     */
    private void adicionarRegistroC501(RegistroC500 registroC500, NotaEntrada ne) throws Exception {
        // Uses CST "50" with the energy nature, and the whole note total is both item value and
        // base. The account check runs before the PIS check, so one note can add two messages.
        RegistroC501 registroC501 = new RegistroC501();
        registroC501.setCST_PIS("50");
        registroC501.setNAT_BC_CRED(NaturezaReceita.ENERGIA_ELETRICA.getCodigo());
        registroC501.setVL_ITEM(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroC501.setVL_BC_PIS(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroC501.setVL_PIS(OUtil.getValorByBigDecimal(ne.getValorPis(), 2));

        PlanoContas conta = ne.getIdCfop().getIdPlanoContas();
        if (conta == null) {
            String erro = "O CFOP " + ne.getIdCfop().getCfop() + " utilizado na nota " + ne.getNumero() + "/" + ne.getSerie() + " esta com Plano de Conta inválido.";
            getErros().add(erro);
        } else {
            registroC501.setCOD_CTA(getRegistro0500(conta));
        }
        if (ne.getValorPis() == null) {
            String erro = "Não foi informado o VALOR PIS nos totalizadores da nota: " + ne.getNumero() + "/" + ne.getSerie();
            getErros().add(erro);
        } else {
            BigDecimal aliqPis = ne.getValorPis().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            registroC501.setALIQ_PIS(OUtil.getValorByBigDecimal(aliqPis, 2));
        }

        registroC500.addRegistroFilho(registroC501);
    }

    /**
     * REGISTRO FILHO DO C500
     *
     * @param registroC500
     * @param ne
     * @throws Exception
     */
    private void adicionarRegistroC505(RegistroC500 registroC500, NotaEntrada ne) throws Exception {
        // The COFINS counterpart of C501, with the same energy nature, base and checks. Here the
        // account check runs after the value check.
        RegistroC505 registroC505 = new RegistroC505();
        registroC505.setNAT_BC_CRED(NaturezaReceita.ENERGIA_ELETRICA.getCodigo());
        registroC505.setVL_ITEM(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroC505.setCST_COFINS("50");
        registroC505.setVL_BC_COFINS(OUtil.getValorByBigDecimal(ne.getValorTotalNota(), 2));
        registroC505.setVL_COFINS(OUtil.getValorByBigDecimal(ne.getValorCofins(), 2));
        if (ne.getValorCofins() == null) {
            String erro = "Não foi informado o VALOR COFINS nos totalizadores da nota: " + ne.getNumero() + "/" + ne.getSerie();
            getErros().add(erro);
        } else {
            BigDecimal aliqCofins = ne.getValorCofins().multiply(new BigDecimal(100)).divide(ne.getValorTotalNota(), 2, RoundingMode.HALF_UP);
            registroC505.setALIQ_COFINS(OUtil.getValorByBigDecimal(aliqCofins, 2));
        }
        PlanoContas conta = ne.getIdCfop().getIdPlanoContas();
        if (conta == null) {
            String erro = "O CFOP " + ne.getIdCfop().getCfop() + " utilizado na nota " + ne.getNumero() + "/" + ne.getSerie() + " esta com Plano de Conta inválido.";
            getErros().add(erro);
        } else {
            registroC505.setCOD_CTA(getRegistro0500(conta));
        }

        try {
            registroC500.addRegistroFilho(registroC505);
        } catch (Exception ex) {
            System.out.println("Erro" + ex);
        }
    }

    /*
     * *******************************************************************************
     * ****************************** G E R A B L O C O M ***********************
     * *******************************************************************************
     */
    private void geraBlocoM() throws Exception {
        // Credit items are entries with CST "50" whose pojo allows credit. They can come from
        // entry C170, D100, D500, C500 and A170 pojos.
        List<ItemMovimentadoPojo> itensTributadosEntrada = itensMovimentados.stream()
                .filter(
                        (ItemMovimentadoPojo item) -> item.getCstPisCofins() != null
                                && item.getCstPisCofins().equals("50")
                                && item.getTipo().equalsIgnoreCase("E")
                                && item.getPermiteCreditoCFOP()
                )
                .collect(Collectors.toList());
        List<ItemMovimentadoPojo> itensTributadosSaida;
        // Taxed sales are items with tipo "S" and CST "02" under lucro presumido, or CST "01"
        // otherwise.
        if (config.getLucroPresumido()) {
            itensTributadosSaida = itensMovimentados.stream()
                    .filter(
                            (ItemMovimentadoPojo item) -> item.getCstPisCofins() != null
                                    && item.getCstPisCofins().equals("02")
                                    && item.getTipo().equalsIgnoreCase("S")
                    )
                    .collect(Collectors.toList());

        } else {
            itensTributadosSaida = itensMovimentados.stream()
                    .filter(
                            (ItemMovimentadoPojo item) -> item.getCstPisCofins() != null
                                    && item.getCstPisCofins().equals("01")
                                    && item.getTipo().equalsIgnoreCase("S")
                    )
                    .collect(Collectors.toList());

        }

        // Sales with CST "05" form the ST list. CSTs 04, 06, 07, 08 and 09 form the non-taxed list
        // that feeds M400 and M800.
        List<ItemMovimentadoPojo> itensTributadosStSaida = itensMovimentados.stream()
                .filter(
                        (ItemMovimentadoPojo item) -> item.getCstPisCofins() != null
                                && item.getCstPisCofins().equals("05")
                                && item.getTipo().equalsIgnoreCase("S")
                )
                .collect(Collectors.toList());

        List<ItemMovimentadoPojo> itensIsentos = itensMovimentados.stream()
                .filter(
                        (ItemMovimentadoPojo item) -> item.getCstPisCofins() != null
                                && (item.getCstPisCofins().equals("04")
                                || item.getCstPisCofins().equals("06")
                                || item.getCstPisCofins().equals("07")
                                || item.getCstPisCofins().equals("08")
                                || item.getCstPisCofins().equals("09"))
                                && item.getTipo().equalsIgnoreCase("S")
                )
                .collect(Collectors.toList());

        String idsIsentos = itensMovimentados.stream()
                .filter(
                        (ItemMovimentadoPojo item) -> item.getCstPisCofins() != null
                                && (item.getCstPisCofins().equals("04")
                                || item.getCstPisCofins().equals("06")
                                || item.getCstPisCofins().equals("07")
                                || item.getCstPisCofins().equals("08")
                                || item.getCstPisCofins().equals("09"))
                                && item.getTipo().equalsIgnoreCase("S")
                )
                .map(ItemMovimentadoPojo::getId).collect(Collectors.joining(","));

        BigDecimal totalPisCreditado = BigDecimal.ZERO;
        BigDecimal totalCofinsCreditado = BigDecimal.ZERO;

        RegistroM100 m100 = null;

        // Credit is computed on the summed base at the first item's rates and rounded half-down to
        // cents. For example, a base of 10000.00 at 1.65 and 7.60 gives 165.00 of PIS and 760.00
        // of COFINS. All credit items are taken at the first item's rates.
        if (!itensTributadosEntrada.isEmpty()) {
            BigDecimal baseCalculo = itensTributadosEntrada.stream().map(ItemMovimentadoPojo::getBasCalculoPisCofins).reduce(BigDecimal.ZERO, BigDecimal::add);
            BigDecimal aliqPis = itensTributadosEntrada.get(0).getAliquotaPis();
            BigDecimal aliqCofins = itensTributadosEntrada.get(0).getAliquotaCofins();

            totalPisCreditado = baseCalculo.multiply(aliqPis).divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);
            totalCofinsCreditado = baseCalculo.multiply(aliqCofins).divide(new BigDecimal(100), 2, RoundingMode.HALF_DOWN);

            // M100 and M500 are written only under the non-cumulative regime. The credit totals
            // above still go to M200 and M600 in either case, and m100 stays null when M100 is not
            // written.
            if (config.getTipoEmpresa().equalsIgnoreCase("Não Cumulativo")) {
                m100 = adicionaRegistroM100(itensTributadosEntrada, baseCalculo, aliqPis, totalPisCreditado);
                adicionaRegistroM500(itensTributadosEntrada, baseCalculo, aliqCofins, totalCofinsCreditado);
            }
        }

        if (!itensTributadosSaida.isEmpty()) {
            // The ST variants run only when there are also ordinary taxed sales. ST sales on their
            // own lead to the empty-list branch below.
            if (!itensTributadosStSaida.isEmpty()) {

                // Com ST
                BigDecimal basePisCofinsTributado = itensTributadosSaida.stream().map((i) -> i.getBasCalculoPisCofins()).reduce(BigDecimal.ZERO, BigDecimal::add);
                BigDecimal basePisCofinsSt = itensTributadosStSaida.stream().map((i) -> i.getBasCalculoPisCofins()).reduce(BigDecimal.ZERO, BigDecimal::add);

                adicionaRegistroM200ComST(itensTributadosSaida, totalPisCreditado, basePisCofinsTributado, itensTributadosStSaida, basePisCofinsSt, m100);
                adicionaRegistroM600(itensTributadosSaida, totalCofinsCreditado, basePisCofinsTributado, itensTributadosStSaida, basePisCofinsSt);
            } else {
                BigDecimal basePisCofinsTributado = itensTributadosSaida.stream().map((i) -> i.getBasCalculoPisCofins()).reduce(BigDecimal.ZERO, BigDecimal::add);
                adicionaRegistroM200(itensTributadosSaida, totalPisCreditado, basePisCofinsTributado, m100);
                adicionaRegistroM600(itensTributadosSaida, totalCofinsCreditado, basePisCofinsTributado);
            }
        } else {
            // With no ordinary taxed sales, M200 and M600 are still added, as empty records.
            adicionaRegistroM200(new ArrayList<>(), BigDecimal.ZERO, BigDecimal.ZERO, m100); //M200
            adicionaRegistroM600(new ArrayList<>(), BigDecimal.ZERO, BigDecimal.ZERO); //M600
        }
        // M400 and M800 appear only when there are non-taxed sales.
        if (!itensIsentos.isEmpty()) {
            adicionaRegistroM400(itensIsentos);
            adicionaRegistroM800(itensIsentos);
        }
    }

    /**
     * Registers a client once as participant "C" plus id and returns that code. Client 7 gives
     * "C7", which stays distinct from supplier 7's "F7".
     */
    private String getRegistro0150(Cliente clie) {
        String cgc = OUtil.retiraCaracteresEspeciais(clie.getCgcpf());
        if (registros0150.stream().filter(r -> r.getCOD_PART().equals("C" + clie.getIdCliente())).collect(Collectors.toList()).isEmpty()) {
            Registro0150 registro0150 = new Registro0150();
            registro0150.setCOD_PART("C" + clie.getIdCliente());
            registro0150.setNOME(OUtil.formataTexto(clie.getNome(), 100));
            registro0150.setCOD_PAIS("01058");
            // A blank document, or one made of eleven zeros or eleven ones, is replaced by a fixed
            // 11-digit value before validation. That value is then written as a CPF.
            if (cgc.trim().isEmpty() || cgc.equals("00000000000") || cgc.equals("11111111111")) {
                cgc = "11144477735";
            }
            // After validation, more than 11 digits means a CNPJ and otherwise a CPF. An invalid
            // number is reported and neither field is set.
            if (!ValidadorCPFeCNPJ.isCPForCNPJValid(cgc)) {
                String erro = "Informe um CPF/CNPJ válido para o Cliente (" + clie.getIdCliente() + " - " + clie.getNome() + ") !";
                getErros().add(erro);
            } else if (cgc.length() > 11) {
                registro0150.setCNPJ(cgc);
            } else {
                registro0150.setCPF(cgc);
            }
            // Client id 1, or a client named "CONSUMIDOR FINAL", takes the company's address. So
            // does any client whose city code, street, number or bairro is absent; a client with
            // all of them keeps its own address.
            if (clie.getIdCliente().equals(1) || clie.getNome().equalsIgnoreCase("CONSUMIDOR FINAL")) {
                registro0150.setCOD_MUN(empresa.getIdCidade().getCodigo());
                registro0150.setEND(OUtil.formataTexto(empresa.getLogradouro(), 60));
                registro0150.setNUM(empresa.getNumero());
                registro0150.setCOMPL(OUtil.formataTexto(empresa.getComplemento(), 60));
                registro0150.setBAIRRO(OUtil.formataTexto((empresa.getIdBairro() != null) ? empresa.getIdBairro().getNome() : "", 60));
            } else if (clie.getIdCidade() == null || clie.getIdCidade().getCodigo() == null || clie.getLogradouro() == null || clie.getNumero() == null || clie.getIdBairro() == null || clie.getIdBairro().getNome() == null) {
                registro0150.setCOD_MUN(empresa.getIdCidade().getCodigo());
                registro0150.setEND(OUtil.formataTexto(empresa.getLogradouro(), 60));
                registro0150.setNUM(empresa.getNumero());
                registro0150.setCOMPL(OUtil.formataTexto(empresa.getComplemento(), 60));
                registro0150.setBAIRRO(OUtil.formataTexto((empresa.getIdBairro() != null) ? empresa.getIdBairro().getNome() : "", 60));
                String s = "O cliente ID:" + clie.getIdCliente() + " - " + clie.getNome() + " está com o endereço inválido (Setando os dados da empresa).";
            } else {
                registro0150.setCOD_MUN(clie.getIdCidade().getCodigo());
                registro0150.setEND(OUtil.formataTexto(clie.getLogradouro(), 60));
                registro0150.setNUM(clie.getNumero());
                registro0150.setCOMPL(OUtil.formataTexto(clie.getComplemento(), 60));
                registro0150.setBAIRRO(OUtil.formataTexto((clie.getIdBairro() != null) ? clie.getIdBairro().getNome() : "", 60));
            }
            registros0150.add(registro0150);
            registro0140.addRegistroFilho(registro0150);
        }
        return ("C" + clie.getIdCliente());
    }

    /**
     * Registers a supplier once as "F" plus id, with ", " in the name turned into ". ". The
     * supplier's city is read without a check, so it must be set.
     */
    private String getRegistro0150(Fornecedor fornec) {
        if (registros0150.stream().filter(r -> r.getCOD_PART().equals("F" + fornec.getIdFornecedor())).collect(Collectors.toList()).isEmpty()) {
            Registro0150 registro0150 = new Registro0150();
            registro0150.setCOD_PART("F" + fornec.getIdFornecedor());
            registro0150.setNOME(OUtil.formataTexto(fornec.getRazaoSocial().replaceAll(", ", ". "), 100));
            registro0150.setCOD_PAIS("01058");
            String cgc = OUtil.retiraCaracteresEspeciais(fornec.getCgccpf());
            if (!ValidadorCPFeCNPJ.isCPForCNPJValid(cgc)) {
                String erro = "Informe um CPF/CNPJ válido para o Fornecedor (" + fornec.getIdFornecedor() + " - " + fornec.getRazaoSocial() + ") !";
                getErros().add(erro);
            } else if (cgc.length() > 11) {
                registro0150.setCNPJ(cgc);
            } else {
                registro0150.setCPF(cgc);
            }
            registro0150.setIE(OUtil.retiraCaracteresEspeciais(fornec.getIe()));
            registro0150.setCOD_MUN(fornec.getIdCidade().getCodigo());
            registro0150.setEND(OUtil.formataTexto(fornec.getLogradouro(), 60));
            registro0150.setNUM(fornec.getNumero());
            registro0150.setCOMPL(OUtil.formataTexto(fornec.getComplemento(), 60));
            String bairro = (fornec.getIdBairro() == null) ? "" : fornec.getIdBairro().getNome();
            registro0150.setBAIRRO(OUtil.formataTexto(bairro, 60));
            registros0150.add(registro0150);
            registro0140.addRegistroFilho(registro0150);
        }
        return ("F" + fornec.getIdFornecedor());
    }

    /**
     * Registers a product once, with its id as COD_ITEM, and returns that id. Pipes and
     * apostrophes are removed from the description.
     */
    private String getRegistro0200(Produto produto) {
        if (registros0200.stream().filter(r -> r.getCOD_ITEM().equalsIgnoreCase(produto.getIdProduto().toString())).collect(Collectors.toList()).isEmpty()) {
            Registro0200 registro0200 = new Registro0200();
            registro0200.setCOD_ITEM(produto.getIdProduto().toString());

            registro0200.setDESCR_ITEM(produto.getDescricao().replace("|", "").replace("'", ""));

            // Only an 8-character barcode is kept; null or any other length clears it. The cleared
            // value is written into the Produto object itself.
            if (produto.getCodBarra() == null || produto.getCodBarra().length() != 8
                    || (produto.getCodBarra().length() >= 12 && produto.getCodBarra().length() <= 14)) {
                produto.setCodBarra("");
            }
            registro0200.setCOD_BARRA(produto.getCodBarra());

            // The inventory unit is the product's output unit, registered through getRegistro0190.
            // The product's tax record is read below for the ICMS rate, so it must be set.
            registro0200.setUNID_INV(getRegistro0190(produto.getIdUnidadeSaida().getNome()));
            registro0200.setTIPO_ITEM(produto.getTipoItemSped());
            // For tipo "09", NCM and genre are omitted. Otherwise COD_GEN is the first two
            // characters of the NCM code, so an NCM code must be present and at least two
            // characters long.
            if (!produto.getTipoItemSped().equals("09")) {
                registro0200.setCOD_NCM(OUtil.completaComZeros(produto.getIdNcm().getCodigo()));
                registro0200.setCOD_GEN(produto.getIdNcm().getCodigo().substring(0, 2));
            }
            registro0200.setALIQ_ICMS(OUtil.getValorByBigDecimal(produto.getIdTributo().getAliquotaIcmsEcf(), 2));

            registros0200.add(registro0200);
            registro0140.addRegistroFilho(registro0200);
        }
        return produto.getIdProduto().toString();
    }

    /**
     * Registers a unit by name, compared ignoring case, and returns the name itself as the code.
     * DESC is the name followed by a period, so "UN" gives "UN.".
     */
    private String getRegistro0190(String unidade) {
        if (registros0190.stream().filter(r -> r.getUNID().equalsIgnoreCase(unidade)).collect(Collectors.toList()).isEmpty()) {
            Registro0190 registro0190 = new Registro0190();
            registro0190.setUNID(unidade);
            registro0190.setDESC(unidade + ".");

            registros0190.add(registro0190);
            registro0140.addRegistroFilho(registro0190);
        }
        return unidade;
    }

    @Deprecated
    private String getRegistro0400(Cfop cfop) {
        if (registros0400.stream().filter(r -> r.getCOD_NAT().equalsIgnoreCase(cfop.getCfop())).collect(Collectors.toList()).isEmpty()) {
            Registro0400 registro0400 = new Registro0400();
            registro0400.setCOD_NAT(cfop.getCfop());
            registro0400.setDESCR_NAT(cfop.getDescricao());

            registros0400.add(registro0400);
            registro0140.addRegistroFilho(registro0400);
        }
        return cfop.getCfop();
    }

    /**
     * Returns the account code: the plan-of-accounts hierarchy with each dot replaced by the Java
     * literal "\\\\" (two backslash characters), then trimmed. The first request for a code adds a
     * 0500 directly under 0001 rather than 0140, dated at the period start, with the account's
     * level and fixed nature and type codes.
     */
    private String getRegistro0500(PlanoContas conta) throws Exception {
        String contaContabil = conta.getHierarquia().replace(".", "\\\\").trim();
        if (registros0500.stream().filter(r -> r.getCOD_CTA().replace(".", "\\\\").equalsIgnoreCase(contaContabil)).collect(Collectors.toList()).isEmpty()) {
            Registro0500 registro0500 = new Registro0500();
            registro0500.setDT_ALT(OUtil.getDataSemBarras(dataIni));
            registro0500.setCOD_NAT_CC("09");
            registro0500.setIND_CTA("A");
            registro0500.setNIVEL(conta.getNivel().toString());
            registro0500.setCOD_CTA(contaContabil);
            registro0500.setNOME_CTA(conta.getDescricao());

            registros0500.add(registro0500);

            sped.getRegistro0000().getRegistro0001().addRegistroFilho(registro0500);
        }
        return contaContabil;
    }

    /**
     * Bloco M - Cálculo do PIS - Não Cumulativo
     *
     * @param itens
     * @param basePis
     * @param aliqPis
     * @param totalPis -
     * Somatório de todos os VL_PIS
     */
    private RegistroM100 adicionaRegistroM100(
            List<ItemMovimentadoPojo> itens,
            BigDecimal basePis,
            BigDecimal aliqPis,
            BigDecimal totalPis
    ) {

        // The returned-goods total is the sum of VL_ITEM over the sale C170s in itensNotaSaida
        // whose CFOP is one of the four listed codes. It is written as VL_AJUS_REDUC, and the
        // credit below is not reduced by it.
        BigDecimal totalDevolucoes = itensNotaSaida.stream()
                .filter(
                        (n) -> (n.getCFOP().equals("5202")
                        || n.getCFOP().equals("6202")
                        || n.getCFOP().equals("5411")
                        || n.getCFOP().equals("6411"))
                )
                .map((n) -> OUtil.getBigDecimalByValor(n.getVL_ITEM()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);

        RegistroM100 registroM100 = new RegistroM100();

        registroM100.setCOD_CRED("101");
        registroM100.setIND_CRED_ORI("0");
        registroM100.setVL_BC_PIS(OUtil.getValorByBigDecimal(basePis, 2));
        registroM100.setALIQ_PIS(OUtil.getValorByBigDecimal(aliqPis, 2));
        registroM100.setQUANT_BC_PIS("0");
        registroM100.setVL_AJUS_ACRES("0");
        registroM100.setVL_AJUS_REDUC(OUtil.getValorByBigDecimal(totalDevolucoes, 2));
        registroM100.setVL_CRED_DIF("0");
        registroM100.setIND_DESC_CRED("0");
        registroM100.setSLD_CRED("0");

        // Writes one M105 per natBC value, only for items whose natBC is non-empty. groupingBy
        // yields a HashMap, so the M105 order follows hash order.
        itens.stream()
                .filter((p) -> (p.getNatBC() != null && !p.getNatBC().isEmpty()))
                .collect(Collectors.groupingBy(ItemMovimentadoPojo::getNatBC))
                .values()
                .forEach((List<ItemMovimentadoPojo> itensAgrupadosByNatBC) -> {
                    System.out.println("----------------------->" + " " + itensAgrupadosByNatBC.get(0).getNatBC());
                    adicionarRegistroM105(registroM100, itensAgrupadosByNatBC);
                });

        System.out.println(registroM100);

        // VL_BC_PIS is overwritten with the sum of the M105 totals, so items without natBC drop
        // out of the base, and the credit is recomputed from it half-up. For example, M105 bases
        // of 6000.00 and 4000.00 give 10000.00, and at 1.65 that gives 165.00 for VL_CRED,
        // VL_CRED_DISP and VL_CRED_DESC. new BigDecimal needs the formatted M105 text to be
        // parseable.
        BigDecimal valor = registroM100.getRegistrosFilhos().stream()
                .map(r -> new BigDecimal(((RegistroM105) r).getVL_BC_PIS_TOT()))
                .reduce(BigDecimal.ZERO, BigDecimal::add);
        registroM100.setVL_BC_PIS(OUtil.getValorByBigDecimal(valor, 2)); //obter valor do registro M105

        BigDecimal valPis = valor.multiply(aliqPis).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

        registroM100.setVL_CRED(OUtil.getValorByBigDecimal(valPis, 2));
        registroM100.setVL_CRED_DISP(OUtil.getValorByBigDecimal(valPis, 2));
        registroM100.setVL_CRED_DESC(OUtil.getValorByBigDecimal(valPis, 2));
        
        if(isDeployment()){
                System.out.println("========M100=========");
	        System.out.println("Base PIS: " + basePis);
	        System.out.println("Aliq PIS: " + aliqPis);
	        System.out.println("Total PIS: " + valPis);
	}

        sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM100);
        return registroM100;
    }

    /**
     * REGISTRO FILHO DO M100
     *
     * @param registroM100
     * @param itens
     */
    private void adicionarRegistroM105(RegistroM100 registroM100, List<ItemMovimentadoPojo> itens) {
        // All three base fields get the same sum, because no cumulative portion is separated out.
        if (!itens.get(0).getNatBC().isEmpty()) {
            RegistroM105 registroM105 = new RegistroM105();
            BigDecimal basePis = itens.stream().map(ItemMovimentadoPojo::getBasCalculoPisCofins).reduce(BigDecimal.ZERO, BigDecimal::add);
            
            registroM105.setNAT_BC_CRED(itens.get(0).getNatBC());
            registroM105.setCST_PIS(itens.get(0).getCstPisCofins());
            registroM105.setVL_BC_PIS_TOT(OUtil.getValorByBigDecimal(basePis, 2));
            registroM105.setVL_BC_PIS(OUtil.getValorByBigDecimal(basePis, 2)); //VL_BC_PIS = VL_BC_PIS_TOT - VL_BC_PIS_CUM [definição]
            registroM105.setVL_BC_PIS_NC(OUtil.getValorByBigDecimal(basePis, 2));

            registroM100.addRegistroFilho(registroM105);
        }
    }

    /**
     * Bloco M - Contribuição para o pis/pasep apurada no regime de
     * incidência não-cumulativa - Outras Operações
     *
     * @param itensTributadosSaida
     * @param vlrCredito
     * @param baseCalculoPis
     * @param m100
     * @throws java.lang.Exception
     */
    private void adicionaRegistroM200(
            List<ItemMovimentadoPojo> itensTributadosSaida,
            BigDecimal vlrCredito,
            BigDecimal baseCalculoPis,
            RegistroM100 m100
    ) throws Exception {
        // With no taxed sales, an empty M200 is added and nothing is computed.
        if (itensTributadosSaida.size() == 0) {
            RegistroM200 registroM200 = new RegistroM200();
            sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM200);
        } else {
            // PIS due on sales is the sale base at the first item's rate, rounded half-up to
            // cents.
            BigDecimal aliq = itensTributadosSaida.get(0).getAliquotaPis();
            BigDecimal valorPis = baseCalculoPis.multiply(aliq).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
            // vlrCredito carries the PIS credit total from geraBlocoM. The amount to
            // collect is PIS minus credit, floored at zero, and M205 is added only when it is
            // positive. Example: base 18000.00 at 1.65 gives 297.00; minus 165.00 credit gives
            // 132.00.
            BigDecimal valorARecolher = valorPis.subtract(vlrCredito);
            if (valorARecolher.doubleValue() < 0.00) {
                valorARecolher = BigDecimal.ZERO;
            }
            RegistroM200 registroM200 = new RegistroM200();
            if (valorARecolher.doubleValue() > 0.00) {
                adicionarRegistroM205(registroM200, valorARecolher);
            }
            // M210 is added with the same base, rate and value, coded "02" under lucro presumido
            // or "01" otherwise. M200's period total is read back from it.
            RegistroM210 m210 = adicionarRegistroM210(registroM200, baseCalculoPis, aliq, valorPis, (config.getLucroPresumido()) ? "02" : "01");
            registroM200.setVL_TOT_CONT_NC_PER(((m210 != null) ? m210.getVL_CONT_PER() : OUtil.getValorByBigDecimal(valorPis, 2)));
            // VL_TOT_CRED_DESC is M100's VL_CRED_DESC, or "0.00" when M100 was not written. The
            // amount due is the period total minus that value, and it is not floored. For example,
            // a period total of 82.50 with 165.00 of credit gives −82.50 here, while
            // valorARecolher above was floored to zero and no M205 was added.
            registroM200.setVL_TOT_CRED_DESC((m100 == null) ? "0.00" : m100.getVL_CRED_DESC());
            BigDecimal VL_TOT_CONT_NC_DEV = (new BigDecimal(registroM200.getVL_TOT_CONT_NC_PER()).
                    subtract(new BigDecimal(registroM200.getVL_TOT_CRED_DESC())));
            registroM200.setVL_TOT_CONT_NC_DEV(OUtil.getValorByBigDecimal(VL_TOT_CONT_NC_DEV, 2));//11
            registroM200.setVL_CONT_NC_REC(OUtil.getValorByBigDecimal(VL_TOT_CONT_NC_DEV, 2));

            registroM200.setVL_TOT_CONT_REC(OUtil.getValorByBigDecimal(VL_TOT_CONT_NC_DEV, 2));

            if(isDeployment()){
	            System.out.println("========M200=========");
	            System.out.println("Base Não Cumulativo: " + baseCalculoPis);
	            System.out.println("Aliq PIS Saida: " + aliq);
	            System.out.println("Valor Não Cumulativo: " + valorPis);
	            System.out.println("Valor Credito: " + vlrCredito);
	            System.out.println("Valor à Recolher: " + valorARecolher);
            }
            sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM200);
        }
    }

    /**
     *
     * @param itensTributadosSaida
     * @param vlrCredito
     * @param baseCalculoPis
     * @param itensTributadosStSaida
     * @param baseCalculoPisSt
     * @param m100
     * @throws java.lang.Exception
     */
    private void adicionaRegistroM200ComST(
            List<ItemMovimentadoPojo> itensTributadosSaida,
            BigDecimal vlrCredito,
            BigDecimal baseCalculoPis,
            List<ItemMovimentadoPojo> itensTributadosStSaida,
            BigDecimal baseCalculoPisSt,
            RegistroM100 m100
    ) throws Exception {
        // base ITENS NORMAIS
        BigDecimal aliq = itensTributadosSaida.get(0).getAliquotaPis();
        // Splits PIS between ordinary sales and CST "05" ST sales, each taxed at its own list's
        // first rate and rounded half-up. It writes one M205 with field "08" and two M210 records:
        // one coded "02" or "01", and one coded "31" for ST.
        BigDecimal valorPis = baseCalculoPis.multiply(aliq).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP); // valor PIS - ITENS NORMAIS
        // base ST
        BigDecimal aliqSt = (itensTributadosStSaida != null) ? itensTributadosStSaida.get(0).getAliquotaPis() : BigDecimal.ZERO;
        BigDecimal valorPisSt = baseCalculoPisSt.multiply(aliqSt).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP); // valor PIS - ITES ST
        //
        BigDecimal valorARecolher = valorPis.subtract(vlrCredito); // valor não-cumulativo
        BigDecimal valorARecolherSt = valorPisSt; // valor cumulativo
        BigDecimal totalContCumPer = baseCalculoPisSt.multiply(aliqSt).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

        // Only the non-cumulative amount is floored at zero, and M205 is added even when that
        // amount is zero.
        if (valorARecolher.doubleValue() < 0.00) {
            valorARecolher = BigDecimal.ZERO;
        }
        valorARecolher.add(totalContCumPer);
        RegistroM200 registroM200 = new RegistroM200();
        adicionarRegistroM205(registroM200, valorARecolher, "08");
        
        // Both M210 records are added before the totals, because the M200 fields are read back
        // from them.
        RegistroM210 m210 = adicionarRegistroM210(registroM200, baseCalculoPis, aliq, valorPis, (config.getLucroPresumido()) ? "02" : "01");
        RegistroM210 m210st = adicionarRegistroM210(registroM200, baseCalculoPisSt, aliqSt, valorPisSt, "31");
        registroM200.setVL_TOT_CONT_NC_PER(((m210 != null) ? m210.getVL_CONT_PER() : OUtil.getValorByBigDecimal(valorPis, 2))); //08
        registroM200.setVL_TOT_CRED_DESC((m100 == null) ? "0.00" : m100.getVL_CRED_DESC());
        BigDecimal VL_TOT_CONT_NC_DEV = (new BigDecimal(registroM200.getVL_TOT_CONT_NC_PER()).
                subtract(new BigDecimal(registroM200.getVL_TOT_CRED_DESC())));
        registroM200.setVL_TOT_CONT_NC_DEV(VL_TOT_CONT_NC_DEV); //11
        registroM200.setVL_CONT_NC_REC(OUtil.getValorByBigDecimal(VL_TOT_CONT_NC_DEV, 2));
        
        // The cumulative part comes from the ST M210. The total to collect is the unfloored
        // non-cumulative amount due plus that ST value; for example, 297.00 − 165.00 + 12.00 =
        // 144.00.
        registroM200.setVL_TOT_CONT_CUM_PER(m210st.getVL_CONT_PER());//22 - VL_TOT_CONT_PER - nota com ST
        registroM200.setVL_CONT_CUM_REC(registroM200.getVL_TOT_CONT_CUM_PER());
        registroM200.setVL_TOT_CONT_REC(OUtil.getValorByBigDecimal(
            VL_TOT_CONT_NC_DEV.add(new BigDecimal(registroM200.getVL_CONT_CUM_REC())),
        2));
        
        sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM200);
    }

    /**
     * REGISTRO FILHO DO M200
     *
     * @param registroM200
     * @param totalAproveitado
     */
    private void adicionarRegistroM205(RegistroM200 registroM200, BigDecimal totalAproveitado) throws Exception {
        // Adds a debit line to M200 with a fixed revenue code and field number "08". The
        // three-argument overload lets the caller choose the field number.
        RegistroM205 registroM205 = new RegistroM205();
        registroM205.setCOD_REC("691201");
        registroM205.setNUM_CAMPO("08");
        registroM205.setVL_DEBITO(OUtil.getValorByBigDecimal(totalAproveitado, 2));
        registroM200.addRegistroFilho(registroM205);
    }

    /**
     * REGISTRO FILHO DO M200
     *
     * @param registroM200
     * @param totalAproveitado
     */
    private void adicionarRegistroM205(RegistroM200 registroM200, BigDecimal totalAproveitado, String cod) throws Exception {
        RegistroM205 registroM205 = new RegistroM205();
        registroM205.setCOD_REC("691201");
        registroM205.setNUM_CAMPO(cod);
        registroM205.setVL_DEBITO(OUtil.getValorByBigDecimal(totalAproveitado, 2));
        registroM200.addRegistroFilho(registroM205);
    }

    /**
     * REGISTRO FILHO DO M200
     *
     * @param registroM200
     * @param base
     * @param aliq
     * @param valor
     * @param cod
     * @return
     * @throws Exception
     */
    private RegistroM210 adicionarRegistroM210(RegistroM200 registroM200, BigDecimal base, BigDecimal aliq, BigDecimal valor, String cod) throws Exception {
        // No adjustments are applied. Gross revenue, base and adjusted base all equal base, and
        // the apurated and period values both equal valor. Callers read VL_CONT_PER back from the
        // returned record.
        RegistroM210 registroM210 = new RegistroM210();
        registroM210.setCOD_CONT(cod);
        registroM210.setVL_REC_BRT(OUtil.getValorByBigDecimal(base, 2));
        registroM210.setVL_BC_CONT(OUtil.getValorByBigDecimal(base, 2));
        registroM210.setVL_AJUS_ACRES_BC_PIS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroM210.setVL_AJUS_REDUC_BC_PIS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroM210.setVL_BC_CONT_AJUST(OUtil.getValorByBigDecimal(base, 2));
        registroM210.setALIQ_PIS(OUtil.getValorByBigDecimal(aliq, 2));
        registroM210.setVL_CONT_APUR(OUtil.getValorByBigDecimal(valor, 2));
        registroM210.setVL_AJUS_ACRES(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroM210.setVL_AJUS_REDUC(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroM210.setVL_CONT_PER(OUtil.getValorByBigDecimal(valor, 2));
        registroM200.addRegistroFilho(registroM210);
        return registroM210;
    }

    /**
     * Bloco M - Contribuição para o pis/pasep relativa a receitas não
     * alcançadas pela incidência, agrupadas por CST.
     */
    private void adicionaRegistroM400(List<ItemMovimentadoPojo> itens) throws Exception {
        // Writes one M400 per CST among the non-taxed sales, with VL_TOT_REC as the summed
        // operation values. validaNatReceita runs on each group before the sums are taken.
        Collection<List<ItemMovimentadoPojo>> itensAgrupados = itens.stream()
                .collect(Collectors.groupingBy(ItemMovimentadoPojo::getCstPisCofins))
                .values();

        for (List<ItemMovimentadoPojo> item : itensAgrupados) {

            validaNatReceita(item);

            BigDecimal totalBCPis = item.stream().map(i -> i.getValorOperacao()).reduce(BigDecimal.ZERO, BigDecimal::add);
            String cst = item.get(0).getCstPisCofins();

            RegistroM400 registroM400 = new RegistroM400();
            registroM400.setCST_PIS(cst);
            // The account is the inherited vendasECF. Without it, a message is added for every CST
            // group and COD_CTA stays empty.
            if (vendasECF != null) {
                registroM400.setCOD_CTA(getRegistro0500(vendasECF));
            } else {
                String erro = "Não foi localizado nenhum plano de conta parametrizado para MERCADORIAS VENDIDAS!";
                getErros().add(erro);
            }
            registroM400.setVL_TOT_REC(OUtil.getValorByBigDecimal(totalBCPis, 2));
            registroM400.setDESC_COMPL("");

            adicionaRegistroM410(registroM400, item);
            
            if(isDeployment()){
	            System.out.println("========M400=========");
	            System.out.println("CST: " + cst);
	            System.out.println("Total Base PIS: " + totalBCPis);
            }
            sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM400);
        }
    }

    /**
     * REGISTRO FILHO DO M400
     *
     * @param registroM400
     * @param itens
     * @throws Exception
     */
    private void adicionaRegistroM410(RegistroM400 registroM400, List<ItemMovimentadoPojo> itens) throws Exception {
        // Groups by the natureza-de-receita object and skips items that have none, so those items
        // still count in M400 but get no M410. NAT_REC is that object's code as text.
        Collection<List<ItemMovimentadoPojo>> itensAgrupadosPorNatReceita = itens.stream()
                .filter(i -> i.getIdNaturezaReceita() != null)
                .collect(Collectors.groupingBy(i -> i.getIdNaturezaReceita()))
                .values();

        for (List<ItemMovimentadoPojo> ia : itensAgrupadosPorNatReceita) {

            String codigo = ia.get(0).getIdNaturezaReceita().getCodigo() + "";
            RegistroM410 registroM410 = new RegistroM410();
            registroM410.setNAT_REC(codigo); 
            registroM410.setVL_REC(OUtil.getValorByBigDecimal(
		                ia.stream()
		                        .map(i -> i.getValorOperacao())
		                        .reduce(BigDecimal.ZERO, BigDecimal::add),
		                2
		        ));
            if (vendasECF != null) {
                registroM410.setCOD_CTA(getRegistro0500(vendasECF));
            } else {
                String erro = "Não foi localizado nenhum plano de conta parametrizado para MERCADORIAS VENDIDAS!";
                getErros().add(erro);
            }

            registroM400.addRegistroFilho(registroM410);
        }
    }

    /**
     * Unlike M100, the base and credit are written as received from geraBlocoM (half-down) and are
     * not recomputed from M505. SLD_CRED is the literal text "0,00". The natBC grouping below
     * calls isEmpty directly, so every credit item needs a non-null natBC, and M505 order follows
     * HashMap order.
     */
    private void adicionaRegistroM500(
            List<ItemMovimentadoPojo> itens,
            BigDecimal baseCofins,
            BigDecimal aliqCofins,
            BigDecimal totalCofins
    ) {

        RegistroM500 registroM500 = new RegistroM500();
        registroM500.setCOD_CRED("101");
        registroM500.setIND_CRED_ORI("0");

        registroM500.setVL_BC_COFINS(OUtil.getValorByBigDecimal(baseCofins, 2));
        registroM500.setALIQ_COFINS(OUtil.getValorByBigDecimal(aliqCofins, 2));
        registroM500.setVL_CRED(OUtil.getValorByBigDecimal(totalCofins, 2));
        registroM500.setVL_CRED_DISP(OUtil.getValorByBigDecimal(totalCofins, 2));
        registroM500.setIND_DESC_CRED("0");
        registroM500.setVL_CRED_DESC(OUtil.getValorByBigDecimal(totalCofins, 2));
        registroM500.setSLD_CRED("0,00");
        //CAMPO TOTALIZADOR DOS CSTS
        itens.stream()
                .filter(p -> !(p.getNatBC().isEmpty()))
                .collect(Collectors.groupingBy(ItemMovimentadoPojo::getNatBC))
                .values()
                .forEach((List<ItemMovimentadoPojo> itensAgrupadosByNatBC) -> {
                    adicionarRegistroM505(registroM500, itensAgrupadosByNatBC);
                });
        
        if(isDeployment()){
        System.out.println("========M500=========");
        System.out.println("Base COFINS: " + baseCofins);
        System.out.println("Aliq COFINS: " + aliqCofins);
        System.out.println("Total COFINS: " + totalCofins);
        }
        sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM500);
    }

    /**
     * REGISTRO FILHO DO M500
     *
     * @param registroM500
     * @param itens
     */
    private void adicionarRegistroM505(RegistroM500 registroM500, List<ItemMovimentadoPojo> itens) {
        // All three COFINS base fields get the same sum for the nature group, and CST comes from
        // the group's first item.
        if (!itens.get(0).getNatBC().isEmpty()) {
            RegistroM505 registroM505 = new RegistroM505();

            BigDecimal baseCofins = itens.stream().map(i -> i.getBasCalculoPisCofins()).reduce(BigDecimal.ZERO, BigDecimal::add);

            registroM505.setNAT_BC_CRED(itens.get(0).getNatBC());
            registroM505.setCST_COFINS(itens.get(0).getCstPisCofins());
            registroM505.setVL_BC_COFINS(OUtil.getValorByBigDecimal(baseCofins, 2));
            registroM505.setVL_BC_COFINS_NC(OUtil.getValorByBigDecimal(baseCofins, 2));
            registroM505.setVL_BC_COFINS_TOT(OUtil.getValorByBigDecimal(baseCofins, 2));

            registroM500.addRegistroFilho(registroM505);
        }
    }

    /**
     * BLOCO M - COFINS do período e valor a recolher.
     *
     * @param itensTributadosSaida
     * @param vlrCredito
     * @param baseCalculoCofins
     */
    private void adicionaRegistroM600(
            List<ItemMovimentadoPojo> itensTributadosSaida,
            BigDecimal vlrCredito,
            BigDecimal baseCalculoCofins
    ) {

        // With no taxed sales, an empty M600 is added and nothing is computed.
        if (itensTributadosSaida.size() == 0) {
            RegistroM600 registroM600 = new RegistroM600();
            sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM600);
        } else {
            // COFINS due on sales is taken at the first item's rate and rounded half-up; the
            // credit is then subtracted and the result floored at zero. For example, a base of
            // 12000.00 at 7.60 gives 912.00, and with 760.00 of credit 152.00 remains, so one M605
            // is added.
            BigDecimal aliq = itensTributadosSaida.get(0).getAliquotaCofins();
            BigDecimal valorCofins = baseCalculoCofins.multiply(aliq).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);

            BigDecimal valorARecolher = valorCofins.subtract(vlrCredito);
            if (valorARecolher.doubleValue() < 0.00) {
                valorARecolher = BigDecimal.ZERO;
            }

            RegistroM600 registroM600 = new RegistroM600();

            if (valorARecolher.doubleValue() > 0.00) {
                adicionarRegistroM605(registroM600, valorARecolher);
            }

            adicionarRegistroM610(registroM600, baseCalculoCofins, aliq, valorCofins);
            // VL_TOT_CONT_REC is assigned twice, and the later value, the floored amount to
            // collect, is the one kept. VL_TOT_CRED_DESC here is the credit passed in from
            // geraBlocoM, not M500's value.
            registroM600.setVL_TOT_CONT_NC_PER(OUtil.getValorByBigDecimal(valorCofins, 2));
            registroM600.setVL_TOT_CONT_REC(OUtil.getValorByBigDecimal(valorCofins, 2));

            registroM600.setVL_TOT_CRED_DESC(OUtil.getValorByBigDecimal(vlrCredito, 2));
            registroM600.setVL_TOT_CONT_NC_DEV(OUtil.getValorByBigDecimal(valorARecolher, 2));
            registroM600.setVL_CONT_NC_REC(OUtil.getValorByBigDecimal(valorARecolher, 2));
            registroM600.setVL_TOT_CONT_REC(OUtil.getValorByBigDecimal(valorARecolher, 2));
            
            if(isDeployment()){
	            System.out.println("========M600=========");
	            System.out.println("Base Não Cumulativo: " + baseCalculoCofins);
	            System.out.println("Aliq COFINS Saida: " + aliq);
	            System.out.println("Valor Não Cumulativo: " + valorCofins);
	            System.out.println("Valor Credito: " + vlrCredito);
	            System.out.println("Valor à Recolher: " + valorARecolher);
            }
            sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM600);
        }
    }

    /**
     * operações ST
     *
     * @param itensTributadosSaida
     * @param vlrCredito
     * @param baseCalculoCofins
     * @param itensTributadosStSaida
     * @param baseCalculoCofinsSt
     */
    private void adicionaRegistroM600(
            List<ItemMovimentadoPojo> itensTributadosSaida,
            BigDecimal vlrCredito,
            BigDecimal baseCalculoCofins,
            List<ItemMovimentadoPojo> itensTributadosStSaida,
            BigDecimal baseCalculoCofinsSt
    ) {
        // ITENS NORMAIS
        BigDecimal aliq = itensTributadosSaida.get(0).getAliquotaCofins();
        // In the ST variant, the ST COFINS is added before the credit is subtracted: (ordinary +
        // ST) − credit, floored at zero. For example, 912.00 + 38.00 − 760.00 = 190.00 goes to
        // M605 and VL_TOT_CONT_REC. M610 is written twice, coded "01" and "31".
        BigDecimal valorCofins = baseCalculoCofins.multiply(aliq).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
        // ITES ST  
        BigDecimal aliqSt = itensTributadosStSaida.get(0).getAliquotaCofins();
        BigDecimal valorCofinsSt = baseCalculoCofinsSt.multiply(aliqSt).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP); // valor COFINS - ITES ST        
        BigDecimal valorARecolher = (valorCofins.add(valorCofinsSt)).subtract(vlrCredito);
        if (valorARecolher.doubleValue() < 0.00) {
            valorARecolher = BigDecimal.ZERO;
        }
        RegistroM600 registroM600 = new RegistroM600();

        if (valorARecolher.doubleValue() > 0.00) {
            adicionarRegistroM605(registroM600, valorARecolher);
        }
        adicionarRegistroM610(registroM600, baseCalculoCofins, aliq, valorCofins, "01");
        adicionarRegistroM610(registroM600, baseCalculoCofinsSt, aliqSt, valorCofinsSt, "31");

        // totalContrNC is ordinary COFINS minus credit without flooring; 912.00 − 760.00 gives
        // 152.00. VL_CONT_NC_REC is assigned twice and keeps this later value.
        BigDecimal totalContrNC = valorCofins.subtract(vlrCredito);

        registroM600.setVL_TOT_CONT_NC_PER(OUtil.getValorByBigDecimal(valorCofins, 2));
        registroM600.setVL_TOT_CONT_REC(OUtil.getValorByBigDecimal(valorCofins, 2));

        registroM600.setVL_TOT_CRED_DESC(OUtil.getValorByBigDecimal(vlrCredito, 2));
        registroM600.setVL_TOT_CONT_NC_DEV(OUtil.getValorByBigDecimal(totalContrNC, 2));
        registroM600.setVL_CONT_NC_REC(OUtil.getValorByBigDecimal(valorARecolher, 2));

        registroM600.setVL_TOT_CONT_CUM_PER(OUtil.getValorByBigDecimal(valorCofinsSt, 2));
        registroM600.setVL_CONT_NC_REC(OUtil.getValorByBigDecimal(totalContrNC, 2));
        registroM600.setVL_CONT_CUM_REC(OUtil.getValorByBigDecimal(valorCofinsSt, 2));
        registroM600.setVL_TOT_CONT_REC(OUtil.getValorByBigDecimal(valorARecolher, 2));
        
        if(isDeployment()){
	        System.out.println("========M600=========");
	        System.out.println("Base Não Cumulativo: " + baseCalculoCofins);
	        System.out.println("Aliq COFINS Saida: " + aliq);
	        System.out.println("Valor Não Cumulativo: " + valorCofins);
	        System.out.println("Valor Credito: " + vlrCredito);
	        System.out.println("Valor à Recolher: " + valorARecolher);
        }
        sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM600);
    }

    /**
     * REGISTRO FILHO DO M600
     *
     * @param registroM600
     * @param totalAproveitado
     */
    private void adicionarRegistroM605(RegistroM600 registroM600, BigDecimal totalAproveitado) {
        // Adds a debit line to M600 with a fixed revenue code and field number "08", carrying the
        // amount to collect.
        RegistroM605 registroM605 = new RegistroM605();
        registroM605.setCOD_REC("585601"); 
        registroM605.setNUM_CAMPO("08");   
        registroM605.setVL_DEBITO(OUtil.getValorByBigDecimal(totalAproveitado, 2));
        registroM600.addRegistroFilho(registroM605);
    }

    /**
     * REGISTRO FILHO DO M600
     *
     * @param registroM600
     * @param base
     * @param aliq
     * @param valor
     */
    private void adicionarRegistroM610(RegistroM600 registroM600, BigDecimal base, BigDecimal aliq, BigDecimal valor) {

        // COD_CONT is always "01" in this overload. Base, adjusted base and both contribution
        // values are copied, and all adjustments are zero.
        RegistroM610 registroM610 = new RegistroM610();

        registroM610.setCOD_CONT("01");
        registroM610.setVL_REC_BRT(OUtil.getValorByBigDecimal(base, 2));
        registroM610.setVL_BC_CONT(OUtil.getValorByBigDecimal(base, 2));

        if (LAYOUT_VERSION.equals(ENUM_LAYOUT.LAYOUT_CONTRIBUICOES_005)) {
            registroM610.setVL_AJUS_ACRES_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
            registroM610.setVL_AJUS_REDUC_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
            registroM610.setVL_BC_CONT_AJUS(OUtil.getValorByBigDecimal(base, 2));
        } else {
            registroM610.setVL_AJUS_ACRES_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
            registroM610.setVL_AJUS_REDUC_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
            registroM610.setVL_BC_CONT_AJUS(OUtil.getValorByBigDecimal(base, 2));
        }

        registroM610.setALIQ_COFINS(OUtil.getValorByBigDecimal(aliq, 2));
        registroM610.setVL_CONT_APUR(OUtil.getValorByBigDecimal(valor, 2));
        registroM610.setVL_CONT_PER(OUtil.getValorByBigDecimal(valor, 2));

        registroM610.setVL_AJUS_ACRES(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroM610.setVL_AJUS_REDUC(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));

        registroM600.addRegistroFilho(registroM610);

    }

    /**
     * operações ST
     *
     * @param registroM600
     * @param base
     * @param aliq
     * @param valor
     * @param cod
     */
    private void adicionarRegistroM610(RegistroM600 registroM600, BigDecimal base, BigDecimal aliq, BigDecimal valor, String cod) {

        RegistroM610 registroM610 = new RegistroM610();

        registroM610.setCOD_CONT(cod);
        registroM610.setVL_REC_BRT(OUtil.getValorByBigDecimal(base, 2));
        registroM610.setVL_BC_CONT(OUtil.getValorByBigDecimal(base, 2));

        // Under layout 005 the adjusted base is zero. Under any other layout it copies VL_BC_CONT,
        // which is already formatted.
        if (LAYOUT_VERSION.equals(ENUM_LAYOUT.LAYOUT_CONTRIBUICOES_005)) {
            registroM610.setVL_AJUS_ACRES_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2)); // Se houver = VL_BC_CONT [1] – (VL_AJUS_REDUC_BC_COFINS + VL_BC_CONT_AJUS); Caso contrário = 0.
            registroM610.setVL_AJUS_REDUC_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));// Se houver = VL_BC_CONT_AJUS - VL_BC_CONT.
            registroM610.setVL_BC_CONT_AJUS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        } else {
            registroM610.setVL_AJUS_ACRES_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2)); // Se houver = VL_BC_CONT [1] – (VL_AJUS_REDUC_BC_COFINS + VL_BC_CONT_AJUS); Caso contrário = 0.
            registroM610.setVL_AJUS_REDUC_BC_COFINS(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));// Se houver = VL_BC_CONT_AJUS - VL_BC_CONT.
            registroM610.setVL_BC_CONT_AJUS(registroM610.getVL_BC_CONT());
        }

        registroM610.setALIQ_COFINS(OUtil.getValorByBigDecimal(aliq, 2));
        registroM610.setVL_CONT_APUR(OUtil.getValorByBigDecimal(valor, 2));
        registroM610.setVL_CONT_PER(OUtil.getValorByBigDecimal(valor, 2));

        registroM610.setVL_AJUS_ACRES(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
        registroM610.setVL_AJUS_REDUC(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));

        registroM600.addRegistroFilho(registroM610);

    }

    /**
     * BLOCO M - COFINS relativa a receitas não alcançadas pela incidência,
     * agrupadas por CST.
     *
     * @param itens
     * @throws java.lang.Exception
     */
    private void adicionaRegistroM800(List<ItemMovimentadoPojo> itens) throws Exception {
        // The COFINS counterpart of M400: one M800 per non-taxed CST, with the summed operation
        // values, the vendasECF account and M810 children.
        Collection<List<ItemMovimentadoPojo>> itensAgrupados = itens.stream()
                .collect(Collectors.groupingBy(ItemMovimentadoPojo::getCstPisCofins))
                .values();

        for (List<ItemMovimentadoPojo> item : itensAgrupados) {
            validaNatReceita(item);
            BigDecimal totalBCCofins = item.stream().map(i -> i.getValorOperacao()).reduce(BigDecimal.ZERO, BigDecimal::add);

            String cst = item.get(0).getCstPisCofins();

            RegistroM800 registroM800 = new RegistroM800();
            registroM800.setCST_COFINS(cst);
            if (vendasECF != null) {
                registroM800.setCOD_CTA(getRegistro0500(vendasECF));
            } else {
                String erro = "Não foi localizado nenhum plano de conta parametrizado para MERCADORIAS VENDIDAS!";
                getErros().add(erro);
            }
            registroM800.setVL_TOT_REC(OUtil.getValorByBigDecimal(totalBCCofins, 2));
            registroM800.setDESC_COMPL("");

            adicionaRegistroM810(registroM800, item);
            
            if(isDeployment()){
	            System.out.println("========M800=========");
	            System.out.println("CST: " + cst);
	            System.out.println("Total Base COFINS: " + totalBCCofins);
            }
            sped.getRegistro0000().getRegistroM001().addRegistroFilho(registroM800);
        }
    }

    /**
     * REGISTRO FILHO DO M800
     *
     * @param registroM800
     * @param itens
     * @throws Exception
     */
    private void adicionaRegistroM810(RegistroM800 registroM800, List<ItemMovimentadoPojo> itens) throws Exception {

        // Groups by natureza-de-receita and skips items without one. Each M810 holds that nature's
        // summed operation values and the vendasECF account.
        Collection<List<ItemMovimentadoPojo>> itensAgrupadosPorNatReceita = itens.stream()
                .filter(i -> i.getIdNaturezaReceita() != null)
                .collect(Collectors.groupingBy(ItemMovimentadoPojo::getIdNaturezaReceita))
                .values();

        for (List<ItemMovimentadoPojo> ia : itensAgrupadosPorNatReceita) {

            String codigo = ia.get(0).getIdNaturezaReceita().getCodigo() + "";
            RegistroM810 registroM810 = new RegistroM810();
            registroM810.setNAT_REC(codigo); 

            BigDecimal baseCalculo = ia.stream()
                    .map(ItemMovimentadoPojo::getValorOperacao)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            registroM810.setVL_REC(OUtil.getValorByBigDecimal(baseCalculo, 2));
            if (vendasECF != null) {
                registroM810.setCOD_CTA(getRegistro0500(vendasECF));
            } else {
                String erro = "Não foi localizado nenhum plano de conta parametrizado para MERCADORIAS VENDIDAS!";
                getErros().add(erro);
            }

            registroM800.addRegistroFilho(registroM810);

        }

    }

    /*
     * *******************************************************************************
     * ****************************** G E R A B L O C O A ***********************
     * *******************************************************************************
     */
    private void geraBlocoA() throws Exception {
        geraRegistroA001();
    }

    /**
     * Abertura do Bloco A
     *
     * @throws Exception
     */
    private void geraRegistroA001() throws Exception {

        // Block A is opened with IND_MOV "0" only when there are service notes. Otherwise its
        // IND_MOV is not set here and no A010 is created.
        if (!notasServicoTomado.isEmpty()) {
            sped.getRegistro0000().getRegistroA001().setIND_MOV("0");
            geraRegistroA010();
        }
    }

    private void geraRegistroA010() throws Exception {

        RegistroA010 registroA010 = new RegistroA010();

        registroA010.setCNPJ(OUtil.retiraCaracteresEspeciais(empresa.getCnpj()));

        geraRegistroA100(registroA010);

        sped.getRegistro0000().getRegistroA001().addRegistroFilho(registroA010);
    }

    private void geraRegistroA100(RegistroA010 registroA010) throws Exception {
        for (NotaServico ns : notasServicoTomado) {

            RegistroA100 registroA100 = new RegistroA100();

            // tipo "E" is a service taken from a supplier (IND_OPER "0", IND_EMIT "1"). Any other
            // tipo is treated as a service provided to a client.
            if (ns.getTipo().equalsIgnoreCase("E")) {
                registroA100.setIND_OPER("0");
                registroA100.setIND_EMIT("1");
                registroA100.setCOD_PART(getRegistro0150(ns.getIdFornecedor()));
            } else {
                registroA100.setIND_OPER("1");
                registroA100.setIND_EMIT("0");
                registroA100.setCOD_PART(getRegistro0150(ns.getIdCliente()));
            }
            registroA100.setCOD_SIT(ns.getSituacao());
            registroA100.setSER(ns.getSerie());
            registroA100.setSUB("");
            registroA100.setNUM_DOC(ns.getNumero());
            // Only notes with situation "00" get dates, values and children; any other situation
            // writes just the identification fields.
            if (ns.getSituacao().equals("00")) {
                registroA100.setCHV_NFSE("");
                registroA100.setDT_DOC(OUtil.getDataSemBarras(ns.getDtEmissao()));
                registroA100.setDT_EXE_SERV(OUtil.getDataSemBarras(ns.getDtCompetencia()));
                registroA100.setVL_DOC(OUtil.getValorByBigDecimal(ns.getTotalDocumento(), 2));
                registroA100.setIND_PGTO(ns.getFormaPagamento());
                registroA100.setVL_DESC(OUtil.getValorByBigDecimal(ns.getTotalDesconto(), 2));
                registroA100.setVL_BC_PIS(OUtil.getValorByBigDecimal(ns.getTotalBcPis(), 2));
                registroA100.setVL_PIS(OUtil.getValorByBigDecimal(ns.getTotalPis(), 2));
                registroA100.setVL_BC_COFINS(OUtil.getValorByBigDecimal(ns.getTotalBcCofins(), 2));
                registroA100.setVL_COFINS(OUtil.getValorByBigDecimal(ns.getTotalCofins(), 2));
                registroA100.setVL_ISS(OUtil.getValorByBigDecimal(ns.getTotalISS(), 2));
                registroA100.setVL_PIS_RET(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
                registroA100.setVL_COFINS_RET(OUtil.getValorByBigDecimal(BigDecimal.ZERO, 2));
                // A110 is generated only for services provided (tipo "S"), and only when the
                // observation is non-blank.
                if (ns.getTipo().equalsIgnoreCase("S")) {
                    geraRegistroA110(registroA100, ns);
                }
                geraRegistroA170(registroA100, ns);
            }

            registroA010.addRegistroFilho(registroA100);
        }
    }

    private void geraRegistroA110(RegistroA100 registroA100, NotaServico ns) { // USAR O REGISTRO 0450 para gerar informações complementares
        if (ns.getObservacao() != null && !ns.getObservacao().trim().isEmpty()) {
            RegistroA110 registroA110 = new RegistroA110();

            registroA110.setCOD_INF(getRegistro0450(ns));

            registroA100.addRegistroFilho(registroA110);
        }
    }

    private void geraRegistroA170(RegistroA100 registroA100, NotaServico ns) throws Exception {
        for (NotaServicoItem nsi : ns.getNotaServicoItens()) {
            RegistroA170 registroA170 = new RegistroA170();

            // NUM_ITEM comes from the item's stored sequence rather than from a counter.
            registroA170.setNUM_ITEM(nsi.getSequencia().toString());
            registroA170.setCOD_ITEM(getRegistro0200(nsi.getIdProduto()));
            registroA170.setDESCR_COMPL("");
            registroA170.setVL_ITEM(OUtil.getValorByBigDecimal(nsi.getValorTotal(), 2));

            // For services taken, NAT_BC_CRED and IND_ORIG_CRED are filled; for services provided
            // they stay empty.
            if (ns.getTipo().equalsIgnoreCase("E")) {
                registroA170.setNAT_BC_CRED(NaturezaReceita.AQUISICAO_SERVICOS_INSUMO.getCodigo()); // Código - Tabela 4.3.7 - Tipos de Crédito (PIS/COFINS)
                registroA170.setIND_ORIG_CRED("0");
            }

            String cstPis = (nsi.getCstPis() == null || nsi.getCstPis().isEmpty() || nsi.getCstPis().equalsIgnoreCase("null")) ? "" : nsi.getCstPis();
            registroA170.setCST_PIS(cstPis);
            registroA170.setVL_BC_PIS(OUtil.getValorByBigDecimal(nsi.getVlBcPis(), 2));
            registroA170.setALIQ_PIS(OUtil.getValorByBigDecimal(nsi.getAliqPis(), 2));
            registroA170.setVL_PIS(OUtil.getValorByBigDecimal(nsi.getVlPis(), 2));

            String cstCofins = (nsi.getCstCofins() == null || nsi.getCstCofins().isEmpty() || nsi.getCstCofins().equalsIgnoreCase("null")) ? "" : nsi.getCstCofins();
            registroA170.setCST_COFINS(cstCofins);
            registroA170.setVL_BC_COFINS(OUtil.getValorByBigDecimal(nsi.getVlBcCofins(), 2));
            registroA170.setALIQ_COFINS(OUtil.getValorByBigDecimal(nsi.getAliqCofins(), 2));
            registroA170.setVL_COFINS(OUtil.getValorByBigDecimal(nsi.getVlCofins(), 2));

            // An item without a plan of accounts is reported with the note number and series, and
            // COD_CTA stays empty.
            PlanoContas conta = nsi.getIdPlanoContas();
            if (conta != null) {
                registroA170.setCOD_CTA(getRegistro0500(conta)); // Campo para vincular um item de um registro a uma conta contábil da ECD. Na hipótese do item do registro não estar vinculado a uma conta, não preencher o campo
            } else {
                String erro = "Não foi informado Plano de Contas no item da nota de serviço " + ns.getNumero() + "/" + ns.getSerie();
                getErros().add(erro);
            }
            registroA170.setCOD_CCUS("");

            // Every service item enters itensMovimentados as tipo "E", with credit allowed and the
            // service-acquisition nature. Block M credits it only when its stored PIS CST is "50".
            itensMovimentados.add(
                new ItemMovimentadoPojo(
                        nsi.getIdProduto(),
                        nsi.getCstPis(),
                        nsi.getValorTotal(),
                        nsi.getValorTotal(),
                        nsi.getAliqPis(),
                        nsi.getAliqCofins(),
                        nsi.getVlPis(),
                        nsi.getVlCofins(),
                        "E",
                        NaturezaReceita.AQUISICAO_SERVICOS_INSUMO.getCodigo(),
                        "0000" + nsi.getIdNotaServicoItem(), true
                )
            );

            registroA100.addRegistroFilho(registroA170);
        }
    }
}
