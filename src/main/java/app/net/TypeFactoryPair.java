package app.net;

import codecs.TypeFactory;

/**
 * Pairs a type with its TypeFactory; both fields are fixed at construction.
 */
public final class TypeFactoryPair {

    public final Class type;
    public final TypeFactory factory;

    public TypeFactoryPair(Class type, TypeFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
