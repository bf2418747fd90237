package com.rallato.contribuicoes.blocoD;

import com.rallato.contribuicoes.blocoC.RegistroC501;

/**
 * Same fields as C501.
 */
public class RegistroD501 extends RegistroC501 {
}
