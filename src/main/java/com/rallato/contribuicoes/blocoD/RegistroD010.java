package com.rallato.contribuicoes.blocoD;

import com.rallato.contribuicoes.util.blocoA.RegistroA010;

/**
 * Same fields as A010.
 */
public class RegistroD010 extends RegistroA010 {
}
