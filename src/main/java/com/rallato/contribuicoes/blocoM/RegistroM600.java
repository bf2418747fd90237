package com.rallato.contribuicoes.blocoM;

/**
 * Same fields as M200.
 */
public class RegistroM600 extends RegistroM200 {
}
