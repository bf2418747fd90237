/*
 * Maps a unit row keyed by idUnidade and exposes only its nome, read-only.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Unidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idUnidade;
    private String nome;

    public String getNome() {
        return nome;
    }
}
