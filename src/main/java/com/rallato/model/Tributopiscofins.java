/*
 * Maps a row keyed by idTributopiscofins holding cstPisEntrada. GeradorSPED looks rows up by cst
 * through ParametroEJB.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Tributopiscofins implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idTributopiscofins;
    private String cstPisEntrada;

    public String getCstPisEntrada() {
        return cstPisEntrada;
    }
}
