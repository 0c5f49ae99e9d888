/*
 * Immutable pair of a class and the Glide ResourceEncoder stored alongside it.
 */
package app.net;

import com.bumptech.glide.load.ResourceEncoder;

public final class TypeFactoryPair {

    public final Class type;
    public final ResourceEncoder factory;

    public TypeFactoryPair(Class type, ResourceEncoder factory) {
        this.type = type;
        this.factory = factory;
    }
}
