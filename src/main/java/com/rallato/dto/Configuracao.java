/*
 * Loads two settings from the classpath resource /configuracao.properties in the constructor,
 * reading it as UTF-8, and exposes them read-only.
 */
package com.rallato.dto;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Serializable;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

// Configurações lidas de /configuracao.properties
public class Configuracao implements Serializable {

    private final String tipoEmpresa;
    private final Boolean lucroPresumido;

    public Configuracao() {
        Properties props = new Properties();
        // An IOException while reading becomes UncheckedIOException. A missing resource yields a
        // null stream, and the InputStreamReader constructor then throws NullPointerException.
        try (Reader in = new InputStreamReader(Configuracao.class.getResourceAsStream("/configuracao.properties"), StandardCharsets.UTF_8)) {
            props.load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // This is null when the key is absent.
        tipoEmpresa = props.getProperty("tipoEmpresa");
        // Boolean.valueOf gives true only for "true" in any letter case. An absent key or a value
        // like "yes" gives false, never null.
        lucroPresumido = Boolean.valueOf(props.getProperty("lucroPresumido"));
    }

    public String getTipoEmpresa() {
        return tipoEmpresa;
    }

    public Boolean getLucroPresumido() {
        return lucroPresumido;
    }
}
