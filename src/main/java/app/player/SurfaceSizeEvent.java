/*
 * Carries a surface width and height and reports them unchanged to a Player.Listener through
 * onSurfaceSizeChanged.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;

public final class SurfaceSizeEvent implements ListenerSet.Event {
    public final int width, height;

    public SurfaceSizeEvent(int _width, int _height) {
        width = _width;
        height = _height;
    }

    @Override
    public final void invoke(Object listener) {
        ((Player.Listener)listener).onSurfaceSizeChanged(width, height);
    }
}
