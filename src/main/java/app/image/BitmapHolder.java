/*
 * Wraps one Bitmap in a holder, fixed when constructed.
 */
package app.image;

import android.graphics.Bitmap;

public final class BitmapHolder {

    public final Bitmap view;

    public BitmapHolder(Bitmap view) {
        this.view = view;
    }

}
