/*
 * Loads one Empresa by primary key through the injected EntityManager; em.find returns null when
 * no row has that id.
 */
package com.rallato.controller;

import com.rallato.model.Empresa;

import javax.ejb.Stateless;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

@Stateless
public class EmpresaEJB {

    @PersistenceContext
    EntityManager em;

    public Empresa empresaLogada2(int id) {
        return em.find(Empresa.class, id);
    }
}
