package com.rallato.contribuicoes.util;

import com.rallato.contribuicoes.bloco0.Registro0000;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The whole EFD-Contribuições file: 0000 with the openings the bean fills, and the writer.
 */
public class RegistroRoot {

    private final Registro0000 registro0000 = new Registro0000();
    private final List<String> linhas = new ArrayList<>();
    // lines written per REG, in order of first appearance, for the 9900 records
    private final Map<String, Integer> quantidades = new LinkedHashMap<>();

    public Registro0000 getRegistro0000() {
        return registro0000;
    }

    /**
     * Writes the file at caminho (ISO-8859-1, CR LF), creating missing folders. Blocks F, I, P
     * and 1 are written empty.
     */
    public void gerar(String caminho) throws IOException {
        linhas.clear();
        quantidades.clear();
        Registro[] aberturas = {
            registro0000.getRegistro0001(), registro0000.getRegistroA001(), registro0000.getRegistroC001(),
            registro0000.getRegistroD001(), new RegistroAbertura("F001", "1"), new RegistroAbertura("I001", "1"),
            registro0000.getRegistroM001(), new RegistroAbertura("P001", "1"), new RegistroAbertura("1001", "1")
        };
        escreve(registro0000);
        int inicio = 0;
        for (Registro abertura : aberturas) {
            escreve(abertura);
            linha(abertura.getREG().charAt(0) + "990", Arrays.asList(String.valueOf(linhas.size() - inicio + 1)));
            inicio = linhas.size();
        }

        linha("9001", Arrays.asList("0"));
        List<String> registros = new ArrayList<>(quantidades.keySet());
        registros.addAll(Arrays.asList("9900", "9990", "9999"));
        for (String reg : registros) {
            int quantidade = reg.equals("9900") ? registros.size() : quantidades.getOrDefault(reg, 1);
            linha("9900", Arrays.asList(reg, String.valueOf(quantidade)));
        }
        linha("9990", Arrays.asList(String.valueOf(registros.size() + 3)));
        linha("9999", Arrays.asList(String.valueOf(linhas.size() + 1)));

        Path arquivo = Paths.get(caminho);
        if (arquivo.getParent() != null) {
            Files.createDirectories(arquivo.getParent());
        }
        Files.write(arquivo, (String.join("\r\n", linhas) + "\r\n").getBytes(StandardCharsets.ISO_8859_1));
    }

    // the record, then its children in REG order; the sort is stable, so one REG keeps its order
    private void escreve(Registro registro) {
        linha(registro.getREG(), registro.getCampos());
        registro.getRegistrosFilhos().stream()
                .sorted(Comparator.comparing(Registro::getREG))
                .forEach(this::escreve);
    }

    // Values are kept dot-decimal: every "." is written as the decimal comma, then the "\\" that
    // stands for a dot to keep (e-mail, COD_CTA) as ".".
    private void linha(String reg, List<String> campos) {
        StringBuilder linha = new StringBuilder("|").append(reg).append('|');
        for (String campo : campos) {
            linha.append(campo == null ? "" : campo.replace(".", ",").replace("\\\\", ".")).append('|');
        }
        linhas.add(linha.toString());
        quantidades.merge(reg, 1, Integer::sum);
    }
}
