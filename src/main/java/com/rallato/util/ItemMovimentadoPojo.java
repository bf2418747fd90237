/*
 * Holds the tax data of one moved item in final fields that the constructor sets once and the
 * getters only read, so an item's fields never change after it is built. Most getters return a
 * field as stored. The revenue nature getter instead reaches through the product.
 */
package com.rallato.util;

import com.rallato.model.NaturezaReceita;
import com.rallato.model.Produto;
import java.io.Serializable;
import java.math.BigDecimal;

// Um item movimentado que o bloco M soma
public class ItemMovimentadoPojo implements Serializable {

    private final Produto produto;
    private final String cstPisCofins;
    private final BigDecimal valorOperacao;
    private final BigDecimal basCalculoPisCofins;
    private final BigDecimal aliquotaPis;
    private final BigDecimal aliquotaCofins;
    private final String tipo;
    private final String natBC;
    private final String id;
    private final boolean permiteCreditoCFOP;

    /**
     * Stores every argument as given. No argument is checked for null or range, so a null product
     * or a null amount passes straight into the item.
     */
    public ItemMovimentadoPojo(Produto produto, String cstPisCofins, BigDecimal valorOperacao,
            BigDecimal basCalculoPisCofins, BigDecimal aliquotaPis, BigDecimal aliquotaCofins,
            BigDecimal valorPis, BigDecimal valorCofins, String tipo, String natBC, String id,
            boolean permiteCreditoCFOP) {
        this.produto = produto;
        this.cstPisCofins = cstPisCofins;
        this.valorOperacao = valorOperacao;
        this.basCalculoPisCofins = basCalculoPisCofins;
        this.aliquotaPis = aliquotaPis;
        this.aliquotaCofins = aliquotaCofins;
        this.tipo = tipo;
        this.natBC = natBC;
        this.id = id;
        this.permiteCreditoCFOP = permiteCreditoCFOP;
    }

    public Produto getProduto() {
        return produto;
    }

    public String getCstPisCofins() {
        return cstPisCofins;
    }

    public BigDecimal getValorOperacao() {
        return valorOperacao;
    }

    public BigDecimal getBasCalculoPisCofins() {
        return basCalculoPisCofins;
    }

    public BigDecimal getAliquotaPis() {
        return aliquotaPis;
    }

    public BigDecimal getAliquotaCofins() {
        return aliquotaCofins;
    }

    public String getTipo() {
        return tipo;
    }

    public String getNatBC() {
        return natBC;
    }

    public String getId() {
        return id;
    }

    public boolean getPermiteCreditoCFOP() {
        return permiteCreditoCFOP;
    }

    /**
     * Returns null instead of throwing when the item has no product. Otherwise it returns whatever
     * the product holds, which may itself be null.
     */
    public NaturezaReceita getIdNaturezaReceita() {
        return produto == null ? null : produto.getIdNaturezaReceita();
    }
}
