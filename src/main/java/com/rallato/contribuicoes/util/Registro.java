package com.rallato.contribuicoes.util;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Base of every record of the file. REG is the class name after "Registro" (RegistroC100 is
 * C100); the fields written are the String fields of the record's classes, in declaration order,
 * which is the layout's order.
 */
public abstract class Registro {

    private final String REG;
    private final List<Registro> registrosFilhos = new ArrayList<>();

    protected Registro() {
        REG = getClass().getSimpleName().substring("Registro".length());
    }

    protected Registro(String REG) {
        this.REG = REG;
    }

    public String getREG() {
        return REG;
    }

    public List<Registro> getRegistrosFilhos() {
        return registrosFilhos;
    }

    public void addRegistroFilho(Registro registro) {
        registrosFilhos.add(registro);
    }

    List<String> getCampos() {
        LinkedList<Class<?>> classes = new LinkedList<>();
        for (Class<?> c = getClass(); c != Registro.class; c = c.getSuperclass()) {
            classes.addFirst(c);
        }
        List<String> campos = new ArrayList<>();
        try {
            for (Class<?> c : classes) {
                for (Field campo : c.getDeclaredFields()) {
                    if (campo.getType() == String.class) {
                        campo.setAccessible(true);
                        campos.add((String) campo.get(this));
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return campos;
    }
}
