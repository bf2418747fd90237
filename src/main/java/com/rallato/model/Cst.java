/*
 * Maps a persisted Cst row keyed by idCst and exposes only its cst text, read-only.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Cst implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idCst;
    private String cst;

    public String getCst() {
        return cst;
    }
}
