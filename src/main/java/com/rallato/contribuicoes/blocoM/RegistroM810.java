package com.rallato.contribuicoes.blocoM;

/**
 * Same fields as M410.
 */
public class RegistroM810 extends RegistroM410 {
}
