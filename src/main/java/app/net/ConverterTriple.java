package app.net;

import codecs.ClassConverter;

/**
 * Records a source class, a target class and the converter between them; all three are final.
 */
public final class ConverterTriple {

    public final Class fromClass;
    public final Class toClass;
    public final ClassConverter converter;

    public ConverterTriple(Class fromClass, Class toClass, ClassConverter converter) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.converter = converter;
    }
}
