/*
 * Maps a payable row whose ManyToOne link to NotaEntrada is the owning side of that note's
 * contasPagarList.
 */
package com.rallato.model;

import java.io.Serializable;

import javax.persistence.*;

@Entity
public class ContasPagar implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idContasPagar;
    @ManyToOne
    private NotaEntrada idNotaEntrada;
}
