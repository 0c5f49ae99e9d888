/*
 * Immutable pair of a class and the Glide Encoder stored alongside it.
 */
package app.net;

import com.bumptech.glide.load.Encoder;

public final class TypeConverterPair {

    public final Class type;
    public final Encoder factory;

    public TypeConverterPair(Class type, Encoder factory) {
        this.type = type;
        this.factory = factory;
    }
}
