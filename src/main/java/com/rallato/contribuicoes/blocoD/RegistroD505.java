package com.rallato.contribuicoes.blocoD;

import com.rallato.contribuicoes.blocoC.RegistroC505;

/**
 * Same fields as C505.
 */
public class RegistroD505 extends RegistroC505 {
}
