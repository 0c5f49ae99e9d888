/*
 * Request manager whose builders are MusicRequestBuilder and whose stored options are
 * AlbumArtRequestOptions. a creates each builder from the inherited p and q fields plus this
 * manager, which lets m, n, b, k, o and p cast their superclass results to MusicRequestBuilder.
 */
package imageloader;

import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.l_2;
import com.bumptech.glide.n_2;

import app.request.coordinator.g_2;

public final class MusicRequestManager extends n_2 {

    @Override
    public l_2 a(Class cls) {
        return new MusicRequestBuilder(p, this, cls, q);
    }

    @Override
    public l_2 m(Drawable drawable) {
        return (MusicRequestBuilder) super.m(drawable);
    }

    @Override
    public l_2 n(Uri uri) {
        return (MusicRequestBuilder) super.n(uri);
    }

    @Override
    public MusicRequestBuilder b() {
        return (MusicRequestBuilder) super.b();
    }

    @Override
    public MusicRequestBuilder k() {
        return (MusicRequestBuilder) super.k();
    }

    @Override
    public MusicRequestBuilder o(Integer num) {
        return (MusicRequestBuilder) super.o(num);
    }

    @Override
    public l_2 p(String str) {
        return (MusicRequestBuilder) super.p(str);
    }

    @Override
    public void s(g_2 options) {
        // Options that are already AlbumArtRequestOptions are passed on as is; any other options
        // are applied onto a fresh AlbumArtRequestOptions through a first.
        if (options instanceof AlbumArtRequestOptions) {
            super.s((AlbumArtRequestOptions) options);
        } else {
            super.s(new AlbumArtRequestOptions().a(options));
        }
    }

    protected MusicRequestManager() {
        super(null, null, null, null);
    }
}
