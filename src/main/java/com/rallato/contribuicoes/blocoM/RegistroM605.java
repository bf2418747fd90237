package com.rallato.contribuicoes.blocoM;

/**
 * Same fields as M205.
 */
public class RegistroM605 extends RegistroM205 {
}
