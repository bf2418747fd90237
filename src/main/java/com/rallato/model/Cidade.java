/*
 * JPA entity keyed by idCidade that exposes only its codigo String through a getter.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class Cidade implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idCidade;
    private String codigo;

    public String getCodigo() {
        return codigo;
    }
}
