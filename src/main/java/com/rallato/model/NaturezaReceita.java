/*
 * Maps a row whose codigo products refer to, with identity based only on the primary key.
 */
package com.rallato.model;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.*;

/** Natureza da receita do produto (NAT_REC dos registros M410 e M810). */
@Entity
public class NaturezaReceita implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idNaturezaReceita;
    private String codigo;

    public String getCodigo() {
        return codigo;
    }

    @Override
    public int hashCode() {
        // The hash follows idNaturezaReceita alone, and a null id hashes to 0.
        return Objects.hashCode(idNaturezaReceita);
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal when their ids match, so two instances that both have null ids
        // compare equal. Subclass instances also pass the instanceof check.
        return o instanceof NaturezaReceita && Objects.equals(idNaturezaReceita, ((NaturezaReceita) o).idNaturezaReceita);
    }
}
