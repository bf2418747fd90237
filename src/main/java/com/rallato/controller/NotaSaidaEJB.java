/*
 * Read-only queries on outbound notes: an item count for one note, and the notes of chosen models
 * in a date range, ordered by emission date and then by key.
 */
package com.rallato.controller;

import com.rallato.model.NotaSaida;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class NotaSaidaEJB {

    @PersistenceContext
    EntityManager em;

    public long contasItens(NotaSaida nota) {
        // COUNT yields one row even with no matches, so a note without items returns 0 instead of
        // making getSingleResult throw. The match compares the item's idNotaSaida reference with
        // the given entity.
        return em.createQuery("SELECT COUNT(i) FROM NotaSaidaItem i WHERE i.idNotaSaida = :nota", Long.class)
                .setParameter("nota", nota)
                .getSingleResult();
    }

    // notas de saída dos modelos dados, pela data de emissão, canceladas inclusive
    public List<NotaSaida> listarPorPeriodo(Date inicio, Date fim, String... modelos) {
        return em.createQuery("SELECT n FROM NotaSaida n WHERE n.dtEmissao BETWEEN :inicio AND :fim AND n.modelo IN :modelos ORDER BY n.dtEmissao, n.idNotaSaida", NotaSaida.class)
                .setParameter("inicio", inicio)
                .setParameter("fim", fim)
                .setParameter("modelos", Arrays.asList(modelos))
                .getResultList();
    }
}
