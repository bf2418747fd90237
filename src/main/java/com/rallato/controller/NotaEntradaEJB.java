/*
 * Read-only JPQL queries: the items of one entry note, entry notes of chosen models in a date
 * range, and service notes in a date range. Each method runs one query on the injected
 * EntityManager and returns the whole list, empty when nothing matches. The stateless bean keeps
 * no state between calls.
 */
package com.rallato.controller;

import com.rallato.model.NotaEntrada;
import com.rallato.model.NotaEntradaItem;
import com.rallato.model.NotaServico;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class NotaEntradaEJB {

    @PersistenceContext
    EntityManager em;

    public List<NotaEntradaItem> listarItens(Integer idNotaEntrada) {
        // Matches through the item's idNotaEntrada reference to that note's key, and orders by
        // item key so items come back in ascending key order.
        return em.createQuery("SELECT i FROM NotaEntradaItem i WHERE i.idNotaEntrada.idNotaEntrada = :id ORDER BY i.idNotaEntradaItem", NotaEntradaItem.class)
                .setParameter("id", idNotaEntrada)
                .getResultList();
    }

    // notas de entrada dos modelos dados, pela data de entrada
    public List<NotaEntrada> listarPorPeriodo(Date inicio, Date fim, String... modelos) {
        // BETWEEN includes both inicio and fim. The varargs modelos become the IN list, and
        // ordering by date and then by key keeps notes from the same day in a fixed order.
        return em.createQuery("SELECT n FROM NotaEntrada n WHERE n.dtEntrada BETWEEN :inicio AND :fim AND n.modelo IN :modelos ORDER BY n.dtEntrada, n.idNotaEntrada", NotaEntrada.class)
                .setParameter("inicio", inicio)
                .setParameter("fim", fim)
                .setParameter("modelos", Arrays.asList(modelos))
                .getResultList();
    }

    // notas de serviço (tomadas e prestadas), pela data de emissão
    public List<NotaServico> listarServicos(Date inicio, Date fim) {
        // Takes no model filter, so every NotaServico in the range is returned, ordered by
        // emission date and then by key.
        return em.createQuery("SELECT n FROM NotaServico n WHERE n.dtEmissao BETWEEN :inicio AND :fim ORDER BY n.dtEmissao, n.idNotaServico", NotaServico.class)
                .setParameter("inicio", inicio)
                .setParameter("fim", fim)
                .getResultList();
    }
}
