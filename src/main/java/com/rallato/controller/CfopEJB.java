package com.rallato.controller;

import com.rallato.model.Cfop;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class CfopEJB {

    @PersistenceContext
    EntityManager em;

    // CFOP de aquisição de energia elétrica, para as contas de energia sem CFOP
    public Cfop cfopDeEnergia() {
        return em.createQuery("SELECT c FROM Cfop c WHERE c.cfop = :cfop", Cfop.class)
                .setParameter("cfop", "1253")
                .getResultList().stream().findFirst().orElse(null);
    }
}
