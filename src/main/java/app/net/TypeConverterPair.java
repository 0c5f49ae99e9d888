package app.net;

import codecs.TypeConverter;

/**
 * Pairs a type with its TypeConverter; both fields are fixed at construction.
 */
public final class TypeConverterPair {

    public final Class type;
    public final TypeConverter factory;

    public TypeConverterPair(Class type, TypeConverter factory) {
        this.type = type;
        this.factory = factory;
    }
}
