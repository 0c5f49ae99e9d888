/*
 * Pairs a MediaCodec.CryptoInfo with a separate Pattern object that is created with 0 encrypted
 * blocks and 0 skip blocks.
 */
package app.util;

import android.media.MediaCodec;

/**
 * Wraps a {@link MediaCodec.CryptoInfo}.
 */
public final class CryptoInfoHolder {

    public final MediaCodec.CryptoInfo.Pattern pattern;
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoInfoHolder(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        this.pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

}
