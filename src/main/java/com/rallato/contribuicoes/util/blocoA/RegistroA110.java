package com.rallato.contribuicoes.util.blocoA;

import com.rallato.contribuicoes.blocoC.RegistroC110;

/**
 * Same fields as C110.
 */
public class RegistroA110 extends RegistroC110 {
}
