/*
 * Drives SpedContribuicoesMB end to end. A test may first alter the example data with SQL; gera
 * then wires a fresh database into the bean's EJBs, runs generation and keeps the file's lines in
 * linhas. Assertions pick records by REG code through registros or by position, and configura
 * swaps the bean's configuration before generation. The bean's error list is checked too, because
 * registration problems are listed there while the file is still written, whereas an exception
 * ends generation with its message and no file.
 */
package com.rallato.view;

import com.rallato.controller.CfopEJB;
import com.rallato.controller.EmpresaEJB;
import com.rallato.controller.NotaEntradaEJB;
import com.rallato.controller.NotaSaidaEJB;
import com.rallato.controller.ParametroEJB;
import com.rallato.dto.Configuracao;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screen's action run on the example month (src/test/resources/dados.sql) in an in-memory
 * database, the bean's EJBs holding an EntityManager on it, and the written file read back.
 */
public class SpedContribuicoesMBTest {

    /**
     * The bean writes here, with the month, year and store in the name. gera deletes the file
     * first so one left by an earlier test can't be read back as this test's output.
     */
    private static final Path ARQUIVO = Paths.get("C:/Chef/Fiscal/Sped/SPEDPISCOFINS_112026_Loja_Centro.txt");
    /**
     * Counts gera calls across all tests, so each call gets its own in-memory database name and
     * never sees another test's changes.
     */
    private static int bancos;

    private final SpedContribuicoesMB mb = new SpedContribuicoesMB();
    private List<String> linhas;

    @Before
    public void iniciaTela() {
        mb.init();
    }

    // loads the example month, runs the given SQL on it, then generates November 2026
    private void gera(String... sql) throws Exception {
        // DB_CLOSE_DELAY=-1 keeps the H2 in-memory database alive after its last connection
        // closes. The data loaded through JDBC below is therefore still there for the
        // EntityManager opened on the same URL.
        String url = "jdbc:h2:mem:sped" + (++bancos) + ";DB_CLOSE_DELAY=-1";
        Map<String, String> propriedades = new HashMap<>();
        // These settings let the sped persistence unit run outside a container, with local
        // transactions, no JTA data source and this test's JDBC URL.
        propriedades.put("javax.persistence.transactionType", "RESOURCE_LOCAL");
        propriedades.put("javax.persistence.jtaDataSource", "");
        propriedades.put("javax.persistence.jdbc.url", url);
        propriedades.put("eclipselink.logging.level", "WARNING");
        EntityManager em = Persistence.createEntityManagerFactory("sped", propriedades).createEntityManager();
        try (Connection conexao = DriverManager.getConnection(url); Statement comando = conexao.createStatement()) {
            // The example month is loaded first and the extra statements run after it, so each
            // test changes existing data rather than building its own.
            comando.execute("RUNSCRIPT FROM 'classpath:/dados.sql'");
            for (String linha : sql) {
                comando.execute(linha);
            }
        }
        // Each EJB gets the same EntityManager, so everything the bean reads comes from this one
        // database.
        mb.empresaEJB = injeta(new EmpresaEJB(), "em", em);
        injeta(mb, "notaEntradaEJB", injeta(new NotaEntradaEJB(), "em", em));
        injeta(mb, "notaSaidaEJB", injeta(new NotaSaidaEJB(), "em", em));
        injeta(mb, "cfopEJB", injeta(new CfopEJB(), "em", em));
        injeta(mb, "parametroEJB", injeta(new ParametroEJB(), "em", em));
        Files.deleteIfExists(ARQUIVO);
        mb.setMesSelecionado(11);
        mb.setAnoSelecionado(2026);
        // gerar reports problems through getErros instead of throwing; even the division by zero
        // in excecaoEncerraAGeracaoComSuaMensagem arrives there as its message.
        mb.gerar();
        // When no file was written, linhas stays null, which the exception test asserts.
        linhas = Files.exists(ARQUIVO) ? Files.readAllLines(ARQUIVO, StandardCharsets.ISO_8859_1) : null;
    }

    private static <T> T injeta(T alvo, String nome, Object valor) throws Exception {
        // getDeclaredField sees only the fields a class declares itself, so the search climbs
        // through the superclasses. A name found in none of them ends in NoSuchFieldException.
        for (Class<?> c = alvo.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field campo = c.getDeclaredField(nome);
                campo.setAccessible(true);
                campo.set(alvo, valor);
                // Returning the target lets the calls nest, as in gera.
                return alvo;
            } catch (NoSuchFieldException e) {
                // the field is in a superclass
            }
        }
        throw new NoSuchFieldException(nome);
    }

    private List<String> registros(String reg) {
        // The pipe after the code makes the REG field match whole, never a longer code that starts
        // with the same characters.
        return linhas.stream().filter(l -> l.startsWith("|" + reg + "|")).collect(Collectors.toList());
    }

    private void configura(String tipoEmpresa, boolean lucroPresumido) {
        // Only these two getters are overridden and every other one comes from Configuracao. Call
        // configura before gera, because gera generates at once.
        mb.config = new Configuracao() {
            @Override
            public String getTipoEmpresa() {
                return tipoEmpresa;
            }

            @Override
            public Boolean getLucroPresumido() {
                return lucroPresumido;
            }
        };
    }

    @Test
    public void bloco0EMolduraDoArquivo() throws Exception {
        gera();
        // The first line uses layout 006, the month's first and last days as the period, and the
        // store's CNPJ without punctuation.
        assertEquals("|0000|006|0|0||01112026|30112026|LOJA EXEMPLO LTDA|11222333000181|SP|3550308||00|2|", linhas.get(0));
        assertEquals("|0100|Maria Contadora|11144477735|||01001000|Rua B|20||Centro|1133334444||maria@conta.com.br|3550308|", linhas.get(2));
        assertEquals("|0110|1|1|1||", linhas.get(3));
        assertEquals("|0140|01|Loja Exemplo Ltda|11222333000181|SP|110042490114|3550308|12345||", linhas.get(4));
        // 0140's children grouped by REG, then the accounts
        String regs = linhas.subList(5, 22).stream().map(l -> l.substring(1, 5)).distinct().collect(Collectors.joining(" "));
        assertEquals("0150 0190 0200 0450 0500", regs);
        assertTrue(linhas.contains("|0200|1|Cerveja Lata|||UN|00|22030000||22||18,00|"));
        assertTrue(linhas.contains("|0500|01112026|09|A|3|4.1.1|COMPRAS|||"));
        // every closing, 9900, 9990 and 9999 counts the lines really written
        for (char bloco : "0ACDFIMP19".toCharArray()) {
            // The count covers every line whose REG starts with the block letter, so the opening
            // and the closing line itself are included.
            long escritas = linhas.stream().filter(l -> l.charAt(1) == bloco).count();
            assertEquals("|" + bloco + "990|" + escritas + "|", registros(bloco + "990").get(0));
        }
        for (String l : registros("9900")) {
            // Splitting |9900|REG|n| leaves an empty first element, so the REG is at index 2 and
            // the count at index 3.
            String[] campos = l.split("\\|");
            assertEquals(l, Long.parseLong(campos[3]), registros(campos[2]).size());
        }
        // 9999 counts every line of the file, itself included.
        assertEquals("|9999|" + linhas.size() + "|", linhas.get(linhas.size() - 1));
        // First appearances of block letters follow exactly this order, and no other block letter
        // occurs.
        assertEquals("0ACDFIMP19", linhas.stream().map(l -> l.substring(1, 2)).distinct().collect(Collectors.joining()));
        // F001 carries indicator 1, unlike the A, C and D openings, which carry 0.
        assertEquals(Arrays.asList("|F001|1|"), registros("F001"));
    }

    @Test
    public void retificadoraInformaOReciboAnterior() throws Exception {
        mb.setRetificado(true);
        gera();
        // A rectifying file changes the second field of 0000 from 0 to 1 and fills the receipt
        // field, which is otherwise empty.
        assertTrue(linhas.get(0).startsWith("|0000|006|1|0|1|01112026|"));
    }

    @Test
    public void problemaDeCadastroEListadoEOArquivoAindaEGerado() throws Exception {
        // 11144477735 is valid elsewhere, so only the contact CPF's last check digit is wrong, and
        // the CEP is removed.
        gera("UPDATE empresa SET cpfcontador = '111.444.777-36', cepcontador = NULL");
        assertTrue(mb.getErros().containsAll(Arrays.asList("Informe um CPF válido nos Dados do Contador.",
                "CEP do cadastro de contador está vazio!")));
        // Both bad fields are written empty in 0100 instead of stopping generation.
        assertEquals("|0100|Maria Contadora|||||Rua B|20||Centro|1133334444||maria@conta.com.br|3550308|", linhas.get(2));
    }

    @Test
    public void notasDeServicoNoBlocoA() throws Exception {
        gera();
        // A990 counts these eight lines. 400,00 × 1,65% = 6,60 and × 7,60% = 30,40. 250,00 × 1,65%
        // = 4,125 is written 4,13, so a half rounds up.
        assertEquals(Arrays.asList("|A001|0|", "|A010|11222333000181|",
                "|A100|0|1|F3|00|1||61||09112026|01112026|400,00|0|0,00|400,00|6,60|400,00|30,40|0,00|0,00|20,00|",
                "|A170|1|3||400,00||03|0|50|400,00|1,65|6,60|50|400,00|7,60|30,40|4.3.1||",
                "|A100|1|0|C2|00|1||62||21112026|21112026|250,00|1|0,00|250,00|4,13|250,00|19,00|0,00|0,00|12,50|",
                "|A110|1||", "|A170|1|3||250,00||||01|250,00|1,65|4,13|01|250,00|7,60|19,00|3.1.1||", "|A990|8|"),
                linhas.subList(linhas.indexOf("|A001|0|"), linhas.indexOf("|A990|8|") + 1));
        // The exit note's A110 code 1 resolves to this 0450 text.
        assertTrue(linhas.contains("|0450|1|Servico prestado|"));
    }

    @Test
    public void notaFiscalDeEntradaComItens() throws Exception {
        gera();
        // The entry note's totals, 1500,00 × 1,65% = 24,75 and × 7,60% = 114,00, match the sum of
        // its items.
        int c100 = linhas.indexOf("|C100|0|1|F1|55|00|1|1001|35261111444777000161550010000010011000001001|03112026|05112026|"
                + "1500,00|0|0,00|0,00|1500,00|0|0,00|0,00|0,00|1500,00|270,00|0,00|0,00|0,00|24,75|114,00|0,00|0,00|");
        // The first item follows its C100 directly. 1000,00 gives 16,50 at 1,65% and 76,00 at
        // 7,60%, posted to account 4.1.1.
        assertEquals("|C170|1|1|Cerveja Lata|100,00000|UN|1000,00|0,00|1|00|1102||1000,00|18,00|180,00|0,00|0,00|0,00|0|||"
                + "0,00|0,00|0,00|50|1000,00|1,65|||16,50|50|1000,00|7,60|||76,00|4.1.1|", linhas.get(c100 + 1));
        assertTrue(linhas.get(c100 + 2).startsWith("|C170|2|2|Refrigerante|50,00000|CX|500,00|"));
    }

    @Test
    public void vendasNFeENFCe() throws Exception {
        gera();
        int nfe = linhas.indexOf("|C100|1|0|C2|55|00|1|501|35261111222333000181550010000005011000005010|10112026|10112026|"
                + "2300,00|0|0,00|0,00|2300,00|0|0,00|0,00|0,00|2300,00|414,00|0,00|0,00|0,00|33,00|152,00|0,00|0,00|");
        assertEquals("|C110|2|Pedido 123, Entrega   loja|", linhas.get(nfe + 1));
        assertTrue(linhas.get(nfe + 2).startsWith("|C170|1|1|Cerveja Lata|200,00000|UN|2000,00|"));
        // No line carries 502 as a field, so that note of the example month is not written at all.
        assertFalse(linhas.stream().anyMatch(l -> l.contains("|502|")));
        // the NFC-e: C110 reuses the text's 0450 code, C175 per CST/CFOP/rate group, no C170
        int nfce = linhas.indexOf("|C100|1|0|C1|65|00|1|9001||15112026|15112026|98,00|0|2,00|0,00|100,00|9|0,00|0,00|0,00|"
                + "0,00|0,00|0,00|0,00|0,00|0,83|3,80|0,00|0,00|");
        assertEquals("|C110|2|Pedido 123, Entrega   loja|", linhas.get(nfce + 1));
        // The groups are sorted so the check does not depend on their order. 50,00 × 1,65% = 0,825
        // is written 0,83, and the CST 04 group carries the 2,00 discount with a zero base.
        assertEquals(Arrays.asList("|C175|5102|50,00|0,00|01|50,00|1,65|||0,83|01|50,00|7,60|||3,80|3.1.1||",
                "|C175|5102|50,00|2,00|04|0,00|0,00|||0,00|04|0,00|0,00|||0,00|3.1.1||"),
                linhas.subList(nfce + 2, nfce + 4).stream().sorted().collect(Collectors.toList()));
        // The next NFC-e follows directly after the two C175, so this note has no C170.
        assertTrue(linhas.get(nfce + 4).startsWith("|C100|1|0|C1|65|00|1|9002|"));
        // Both notes use the same text, yet its 0450 is written once.
        assertEquals(1, registros("0450").stream().filter(l -> l.endsWith("|Pedido 123, Entrega   loja|")).count());
    }

    @Test
    public void vendaComItemSemCstIcmsMantemOsItensSeguintes() throws Exception {
        // Item 1 loses its ICMS CST. That field of its C170 is written empty, and item 2 still
        // follows.
        gera("UPDATE notasaidaitem SET idcst_idcst = NULL WHERE idnotasaidaitem = 1");
        int nfe = linhas.indexOf(registros("C100").stream().filter(l -> l.contains("|501|")).findFirst().get());
        assertTrue(linhas.get(nfe + 2).startsWith("|C170|1|1|Cerveja Lata|200,00000|UN|2000,00|0,00|1||5102|"));
        assertTrue(linhas.get(nfe + 3).startsWith("|C170|2|2|Refrigerante|"));
    }

    @Test
    public void serieD() throws Exception {
        gera();
        // A series D sale gives a C380 plus a model 02 C100. 80,00 gives 1,32 at 1,65% and 6,08 at
        // 7,60%.
        assertTrue(linhas.contains("|C380|02|20112026|20112026|77|77|80,00||"));
        assertTrue(linhas.contains("|C100|1|0|C1|02|00|D|77||20112026|20112026|80,00|0|0,00|0,00|80,00|9|0,00|0,00|0,00|"
                + "0,00|0,00|0,00|0,00|0,00|1,32|6,08|0,00|0,00|"));
    }

    @Test
    public void contaDeEnergia() throws Exception {
        gera();
        // The energy bill's 300,00 gives PIS 4,95 and COFINS 22,80.
        int c500 = linhas.indexOf("|C500|F2|06|00|1||2002|01112026|06112026|300,00|54,00||4,95|22,80| |");
        // the bill has no CFOP: the energy CFOP's account is used
        assertEquals(Arrays.asList("|C501|50|300,00|04|300,00|1,65|4,95|4.2.1|", "|C505|50|300,00|04|300,00|7,60|22,80|4.2.1|"),
                linhas.subList(c500 + 1, c500 + 3));
    }

    @Test
    public void transporteEComunicacao() throws Exception {
        gera();
        // D990 counts the seven lines from D001 to itself. The D100 has no children here. 150,00 ×
        // 1,65% = 2,475 is written 2,48, another half rounded up.
        assertEquals(Arrays.asList("|D001|0|", "|D010|11222333000181|",
                "|D100|0|1|F3|57|00|1||3003||04112026|07112026|||200,00|0,00||200,00|200,00|24,00|0,00|||",
                "|D500|0|1|F4|22|00|1||4004|02112026|08112026|150,00|0,00|150,00||0|0,00|150,00|37,50||2,48|11,40|",
                "|D501|50|150,00|03|150,00|1,65|2,48|4.3.1|", "|D505|50|150,00|03|150,00|7,60|11,40|4.3.1|", "|D990|7|"),
                linhas.subList(linhas.indexOf("|D001|0|"), linhas.indexOf("|D990|7|") + 1));
    }

    @Test
    public void blocoM() throws Exception {
        gera();
        // Keeps the M lines in file order; m.get(0) is the block's opening.
        List<String> m = linhas.stream().filter(l -> l.startsWith("|M")).collect(Collectors.toList());
        // The credit base 2550,00 is the sum of the three M105 bases, 1500,00 + 750,00 + 300,00.
        // 2550,00 × 1,65% = 42,075 is written 42,08.
        assertEquals("|M100|101|0|2550,00|1,65|0||42,08|0|0,00|0|42,08|0|42,08|0|", m.get(1));
        assertEquals(Arrays.asList("|M105|01|50|1500,00||1500,00|1500,00||||", "|M105|03|50|750,00||750,00|750,00||||",
                "|M105|04|50|300,00||300,00|300,00||||"), m.subList(2, 5).stream().sorted().collect(Collectors.toList()));
        // The sales base 2130,00 × 1,65% = 35,145 is written 35,15. Minus the 42,08 credit this
        // leaves -6,93, which M200 carries as a negative. M400 and M410 hold 350,00 of CST 04
        // revenue.
        assertEquals(Arrays.asList("|M200|35,15|42,08||-6,93|||-6,93|||||-6,93|",
                "|M210|01|2130,00|2130,00|0,00|0,00|2130,00|1,65|||35,15|0,00|0,00|||35,15|",
                "|M400|04|350,00|3.1.1||", "|M410|101|350,00|3.1.1||",
                "|M500|101|0|2550,00|7,60|||193,80||||193,80|0|193,80|0,00|"), m.subList(5, 10));
        // COFINS: 2130,00 × 7,60% = 161,88 against a 193,80 credit, which is 2550,00 × 7,60%. The
        // net fields here read 0,00. M990 counts all 18 M lines.
        assertEquals(Arrays.asList("|M600|161,88|193,80||0,00|||0,00|||||0,00|",
                "|M610|01|2130,00|2130,00|0,00|0,00|2130,00|7,60|||161,88|0,00|0,00|||161,88|",
                "|M800|04|350,00|3.1.1||", "|M810|101|350,00|3.1.1||", "|M990|18|"), m.subList(13, 18));
        // On the unchanged data no error mentions natureza. In errosDeCadastroSaoListados, by
        // contrast, one product loses it.
        assertTrue(mb.getErros().stream().noneMatch(e -> e.contains("natureza")));
    }

    @Test
    public void blocoMCumulativoSemM100EM500() throws Exception {
        configura("Cumulativo", false);
        gera();
        // The cumulative regime turns the first 0110 field into 2.
        assertEquals("|0110|2|1|1||", linhas.get(3));
        assertTrue(registros("M100").isEmpty() && registros("M500").isEmpty());
        // With no M100 credit, M200 owes the full 35,15.
        assertEquals("|M200|35,15|0,00||35,15|||35,15|||||35,15|", registros("M200").get(0));
        // M600 reads the same as in the non-cumulative run.
        assertEquals("|M600|161,88|193,80||0,00|||0,00|||||0,00|", registros("M600").get(0));
    }

    @Test
    public void blocoMComValorARecolher() throws Exception {
        // only the energy, transport, telephone and service credits are left: base 1050.00
        gera("UPDATE notaentradaitem SET cstpis = '70'");
        // M100 shows 1050,00 × 1,65% = 17,325 rounded up to 17,33, not the 17,32 that is
        // subtracted for the amount due.
        assertEquals("|M100|101|0|1050,00|1,65|0||17,33|0|0,00|0|17,33|0|17,33|0|", registros("M100").get(0));
        // the amount to collect takes the credit rounded HALF_DOWN: 35.15 - 17.32
        assertEquals(Arrays.asList("|M205|08|691201|17,83|"), registros("M205"));
        // On the COFINS side, 1050,00 × 7,60% = 79,80 exactly, and 161,88 - 79,80 = 82,08.
        assertEquals(Arrays.asList("|M605|08|585601|82,08|"), registros("M605"));
    }

    @Test
    public void blocoMLucroPresumido() throws Exception {
        configura("Não Cumulativo", true);
        gera("UPDATE notasaidaitem SET cstpis = '02' WHERE cstpis = '01'");
        // With CST 02 sales the M210 base and rate stay as in the default run; only the CST
        // changes.
        assertEquals("|M210|02|2130,00|2130,00|0,00|0,00|2130,00|1,65|||35,15|0,00|0,00|||35,15|", registros("M210").get(0));
    }

    @Test
    public void blocoMComSubstituicaoTributaria() throws Exception {
        gera("UPDATE notasaidaitem SET cstpis = '05' WHERE idnotasaidaitem = 5");
        // Item 5's 80,00 moves to its own CST 31 line, which pays 1,32. CST 01 keeps 2130,00 -
        // 80,00 = 2050,00, and × 1,65% = 33,825 is written 33,83. M200 shows 33,83 - 42,08 =
        // -8,25, then -6,93 once the 1,32 is added. M205 carries 0,00.
        assertEquals(Arrays.asList("|M200|33,83|42,08||-8,25|||-8,25|1,32|||1,32|-6,93|", "|M205|08|691201|0,00|",
                "|M210|01|2050,00|2050,00|0,00|0,00|2050,00|1,65|||33,83|0,00|0,00|||33,83|",
                "|M210|31|80,00|80,00|0,00|0,00|80,00|1,65|||1,32|0,00|0,00|||1,32|"),
                linhas.subList(linhas.indexOf(registros("M200").get(0)), linhas.indexOf(registros("M200").get(0)) + 4));
        // COFINS: 2050,00 × 7,60% = 155,80, and minus the 193,80 credit gives -38,00. 80,00 ×
        // 7,60% = 6,08.
        assertEquals("|M600|155,80|193,80||-38,00|||-38,00|6,08|||6,08|0,00|", registros("M600").get(0));
        assertEquals("|M610|31|80,00|80,00|0,00|0,00|80,00|7,60|||6,08|0,00|0,00|||6,08|", registros("M610").get(1));
    }

    @Test
    public void blocoMSemVendas() throws Exception {
        gera("DELETE FROM notasaidaitem", "DELETE FROM notasaida");
        // With no sales, M200 and M600 are still written with every field empty, and no M400 or
        // M800 appears.
        assertEquals(Arrays.asList("|M200|||||||||||||"), registros("M200"));
        assertEquals(Arrays.asList("|M600|||||||||||||"), registros("M600"));
        assertTrue(registros("M400").isEmpty() && registros("M800").isEmpty());
    }

    @Test
    public void c175AjustaOUltimoGrupoAoTotalDaNota() throws Exception {
        // the item's acréscimo becomes the note's outras despesas: VL_MERC 101.50, groups 50.00 + 50.00
        gera("UPDATE notasaidaitem SET acrescimo = 1.50 WHERE idnotasaidaitem = 3");
        assertTrue(registros("C100").stream().anyMatch(l -> l.contains("|9001||15112026|15112026|98,00|0|2,00|0,00|101,50|")));
        // One group absorbs the 1,50, so the C175 values add up to the 101,50 VL_MERC instead of
        // 100,00.
        assertEquals(Arrays.asList("50,00", "51,50"),
                registros("C175").stream().map(l -> l.split("\\|")[3]).sorted().collect(Collectors.toList()));
    }

    @Test
    public void errosDeCadastroSaoListados() throws Exception {
        // Each statement breaks one record: the contact CNPJ, a supplier CNPJ's check digit, a
        // CFOP's account, a service item's account, the sales account parameter and one product's
        // natureza.
        gera("UPDATE empresa SET cnpjcontador = '11.222.333/0001-82'",
                "UPDATE fornecedor SET cgccpf = '11.444.777/0001-62' WHERE idfornecedor = 1",
                "UPDATE cfop SET idplanocontas_idplanocontas = NULL WHERE idcfop = 5",
                "UPDATE notaservicoitem SET idplanocontas_idplanocontas = NULL WHERE idnotaservicoitem = 1",
                "UPDATE parametro SET idplanocontasvendas_idplanocontas = NULL",
                "UPDATE produto SET idnaturezareceita_idnaturezareceita = NULL WHERE idproduto = 2");
        assertTrue(mb.getErros().containsAll(Arrays.asList(
                "Informe um CNPJ válido nos Dados do Contador.",
                "Informe um CPF/CNPJ válido para o Fornecedor (1 - Distribuidora de Bebidas) !",
                "O CFOP 1303 utilizado na nota 4004/1 esta com Plano de Conta inválido.",
                "Não foi informado Plano de Contas no item da nota de serviço 61/1",
                "Não foi localizado nenhum plano de conta parametrizado para MERCADORIAS VENDIDAS!",
                "O produto 2 - Refrigerante não possui natureza da receita: fica fora dos registros M410 e M810.")));
        // This error comes from the unchanged example data, where NFC-e 9002 has no items. Its
        // C100 is still written, as vendasNFeENFCe shows.
        assertTrue(mb.getErros().contains("A NFC-e de número 9002 série 1 (#4) não possui registros de nota_saida_item! "
                + "Verificar e fazer a correção para gerar o arquivo!"));
        // The supplier's 0150 keeps its other fields but leaves the invalid CNPJ empty.
        assertTrue(registros("0150").get(2).startsWith("|0150|F1|Distribuidora de Bebidas|01058|||111|"));
        // Without the sales account, M400 has no account code. Because product 2 lacks natureza,
        // no M410 is written.
        assertEquals(Arrays.asList("|M400|04|350,00|||"), registros("M400"));
        assertTrue(registros("M410").isEmpty());
    }

    @Test
    public void excecaoEncerraAGeracaoComSuaMensagem() throws Exception {
        // A zero note total leads to a division by zero. The exception's message is the last
        // error, and no file is written.
        gera("UPDATE notaentrada SET valortotalnota = 0 WHERE idnotaentrada = 3");
        assertEquals("/ by zero", mb.getErros().get(mb.getErros().size() - 1));
        assertEquals(null, linhas);
    }
}
