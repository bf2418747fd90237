/*
 * Maps a state row keyed by idEstado and exposes only its uf text, read-only.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Estado implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idEstado;
    private String uf;

    public String getUf() {
        return uf;
    }
}
