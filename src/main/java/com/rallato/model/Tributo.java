/*
 * Maps a row keyed by idTributo with one rate, aliquotaIcmsEcf, stored with 2 decimals and read
 * through a getter.
 */
package com.rallato.model;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.persistence.*;

@Entity
public class Tributo implements Serializable {

    private static final long serialVersionUID = 1L;

    @Id
    private Integer idTributo;
    @Column(precision = 15, scale = 2)
    private BigDecimal aliquotaIcmsEcf;

    public BigDecimal getAliquotaIcmsEcf() {
        return aliquotaIcmsEcf;
    }
}
