/*
 * Reads the single settings row and looks up a Tributopiscofins by its entry CST.
 */
package com.rallato.controller;

import com.rallato.model.Parametro;
import com.rallato.model.Tributopiscofins;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class ParametroEJB {

    @PersistenceContext
    EntityManager em;

    public Parametro parametro() {
        // Returns the row with the lowest idParametro, or null when the table is empty.
        return em.createQuery("SELECT p FROM Parametro p ORDER BY p.idParametro", Parametro.class)
                .getResultList().stream().findFirst().orElse(null);
    }

    public Tributopiscofins consultaPisEntrada(String cst) {
        // The query has no ORDER BY, so when several rows share the CST it does not fix which one
        // is returned; it returns null when none match.
        return em.createQuery("SELECT t FROM Tributopiscofins t WHERE t.cstPisEntrada = :cst", Tributopiscofins.class)
                .setParameter("cst", cst)
                .getResultList().stream().findFirst().orElse(null);
    }
}
