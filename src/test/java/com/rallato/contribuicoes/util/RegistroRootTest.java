/*
 * Builds a small record tree by hand, writes it with gerar and reads the file back. It checks
 * field formatting, line endings, the order of children and the count in the block's closing line.
 */
package com.rallato.contribuicoes.util;

import com.rallato.contribuicoes.blocoC.RegistroC010;
import com.rallato.contribuicoes.blocoC.RegistroC100;
import com.rallato.contribuicoes.blocoC.RegistroC110;
import com.rallato.contribuicoes.blocoC.RegistroC170;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class RegistroRootTest {

    @Test
    public void camposNumerosEOrdemDosFilhos() throws Exception {
        RegistroRoot sped = new RegistroRoot();
        sped.getRegistro0000().setNOME("Loja São João");
        RegistroC010 c010 = new RegistroC010();
        RegistroC100 c100 = new RegistroC100();
        // A dot decimal is written with a comma, while the comma value on the next line passes
        // through unchanged.
        c100.setVL_MERC("103.50");
        c100.setVL_DOC("0,00");
        RegistroC170 primeiro = new RegistroC170();
        primeiro.setNUM_ITEM("1");
        // The Java literal holds two backslashes between the digits, yet the written COD_CTA reads
        // 4.1.1.
        primeiro.setCOD_CTA("4\\\\1\\\\1");
        RegistroC170 segundo = new RegistroC170();
        segundo.setNUM_ITEM("2");
        c100.addRegistroFilho(primeiro);
        // This C110 is added between the two C170s but written before both. Children therefore
        // come out grouped by register, with same-register children in insertion order.
        c100.addRegistroFilho(new RegistroC110());
        c100.addRegistroFilho(segundo);
        c010.addRegistroFilho(c100);
        sped.getRegistro0000().getRegistroC001().addRegistroFilho(c010);
        sped.getRegistro0000().getRegistroC001().setIND_MOV("0");

        // The a/b directories do not exist yet, so gerar has to create them.
        Path arquivo = Files.createTempDirectory("sped").resolve("a/b/sped.txt");
        sped.gerar(arquivo.toString());
        String texto = new String(Files.readAllBytes(arquivo), StandardCharsets.ISO_8859_1);

        // The name keeps its case and accents, and each line ends in CR LF.
        assertEquals("|0000|||||||Loja São João|||||||\r\n", texto.substring(0, texto.indexOf('\n') + 1));
        // C990 counts its block's lines including itself: C001, C010, C100, C110, two C170 and
        // C990 make seven.
        assertEquals("|C001|0|\r\n|C010|||\r\n|C100|||||||||||0,00||||103,50||||||||||||||\r\n|C110|||\r\n"
                + "|C170|1|||||||||||||||||||||||||||||||||||4.1.1|\r\n|C170|2||||||||||||||||||||||||||||||||||||\r\n|C990|7|\r\n",
                texto.substring(texto.indexOf("|C001|"), texto.indexOf("|D001|")));
        // Equal character and byte counts mean one byte per character, so the accented name was
        // written in ISO-8859-1.
        assertEquals(texto.length(), Files.size(arquivo));
    }
}
