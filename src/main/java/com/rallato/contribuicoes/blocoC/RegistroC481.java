/*
 * Adds no fields or methods, so all of its state and behaviour come from Registro.
 */
package com.rallato.contribuicoes.blocoC;

import com.rallato.contribuicoes.util.Registro;

public class RegistroC481 extends Registro {
}
