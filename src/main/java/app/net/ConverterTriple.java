/*
 * Immutable record that groups a source class, a target class and a Glide ResourceTranscoder in
 * final fields.
 */
package app.net;

import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

public final class ConverterTriple {

    public final Class fromClass;
    public final Class toClass;
    public final ResourceTranscoder converter;

    public ConverterTriple(Class fromClass, Class toClass, ResourceTranscoder converter) {
        this.fromClass = fromClass;
        this.toClass = toClass;
        this.converter = converter;
    }
}
