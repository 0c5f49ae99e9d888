/*
 * Request builder that keeps every chained call typed as MusicRequestBuilder and adds three preset
 * requests: song art, artist art and player art. Each override calls the superclass and casts the
 * result. The presets also end by casting the chain's result, so they depend on every step
 * returning this builder. The song and player presets key the request on the song's modification
 * date, while the artist preset keys it on a number stored per artist name in the
 * ArtistSignatureStore preferences.
 */
package imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Priority;
import com.bumptech.glide.l_2;
import com.bumptech.glide.o_2;
import com.gartanex.musicplayer.musicapps.music.MainApplication;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Artist;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

import app.dialogs.NullChecks;
import app.common.ArtistSignatureStore;

import app.request.coordinator.a_2;
import app.request.coordinator.f_2;

import app.cache.key.e_2;

import utils.ListUtils;

import v4.g_2;

import x4.m_2;
import x4.n_2;

import z.h_2;

public final class MusicRequestBuilder extends l_2 {

    @Override
    public a_2 A() {
        return (MusicRequestBuilder) super.A();
    }

    @Override
    public l_2 B(f_2 listener) {
        return (MusicRequestBuilder) super.B(listener);
    }

    @Override
    public l_2 C_3(a_2 options) {
        return (MusicRequestBuilder) super.C_3(options);
    }

    @Override
    public l_2 E_2() {
        return (MusicRequestBuilder) super.E_2();
    }

    @Override
    public l_2 H(Drawable drawable) {
        return (MusicRequestBuilder) super.H(drawable);
    }

    /**
     * I, L and K all route to the superclass's M, so Uri, String and plain Object models share the
     * same call.
     */
    @Override
    public l_2 I(Uri uri) {
        return (MusicRequestBuilder) super.M(uri);
    }

    @Override
    public l_2 J(Integer num) {
        return (MusicRequestBuilder) super.J(num);
    }

    @Override
    public l_2 L(String str) {
        return (MusicRequestBuilder) super.M(str);
    }

    @Override
    public MusicRequestBuilder f(m_2 strategy) {
        return (MusicRequestBuilder) super.f(strategy);
    }

    @Override
    public MusicRequestBuilder K(Object obj) {
        return (MusicRequestBuilder) super.M(obj);
    }

    @Override
    public MusicRequestBuilder c() {
        return (MusicRequestBuilder) super.c();
    }

    @Override
    public MusicRequestBuilder p(int i) {
        return (MusicRequestBuilder) super.p(i);
    }

    @Override
    public MusicRequestBuilder O(o_2 transitionOptions) {
        return (MusicRequestBuilder) super.O(transitionOptions);
    }

    /**
     * a forwards to C_3 rather than super.a, so both names apply options the same way.
     */
    @Override
    public a_2 a(a_2 options) {
        return (MusicRequestBuilder) super.C_3(options);
    }

    /**
     * clone and d_3 both delegate to E_2, so all three give the same result.
     */
    @Override
    public Object clone() {
        return (MusicRequestBuilder) super.E_2();
    }

    @Override
    public a_2 d_3() {
        return (MusicRequestBuilder) super.E_2();
    }

    @Override
    public a_2 e(Class cls) {
        return (MusicRequestBuilder) super.e(cls);
    }

    @Override
    public a_2 g(e5.l_2 downsample) {
        return (MusicRequestBuilder) super.g(downsample);
    }

    @Override
    public a_2 h(Drawable drawable) {
        return (MusicRequestBuilder) super.h(drawable);
    }

    @Override
    public a_2 j() {
        I = true;
        return this;
    }

    @Override
    public a_2 k() {
        return (MusicRequestBuilder) super.k();
    }

    @Override
    public a_2 l() {
        return (MusicRequestBuilder) super.l();
    }

    @Override
    public a_2 m() {
        return (MusicRequestBuilder) super.m();
    }

    @Override
    public a_2 o(int i, int i2) {
        return (MusicRequestBuilder) super.o(i, i2);
    }

    @Override
    public a_2 q(Drawable drawable) {
        return (MusicRequestBuilder) super.q(drawable);
    }

    @Override
    public a_2 r(Priority priority) {
        return (MusicRequestBuilder) super.r(priority);
    }

    @Override
    public a_2 t(g_2 option, Object obj) {
        return (MusicRequestBuilder) super.t(option, obj);
    }

    @Override
    public a_2 u(v4.e_2 key) {
        return (MusicRequestBuilder) super.u(key);
    }

    @Override
    public a_2 v() {
        return (MusicRequestBuilder) super.v();
    }

    @Override
    public a_2 z(e5.h_2 transformation) {
        return (MusicRequestBuilder) y(transformation, true);
    }

    /**
     * Uses the default album art for both h and q and loads it twice through a0.d_2.b with the
     * application instance. Each MainApplication.instance read is null-checked, so calling this
     * before the application instance is set fails.
     */
    public MusicRequestBuilder songRequest(Song song) {
        NullChecks.checkParameterNotNull(song, "song");

        MusicRequestBuilder builder = f(n_2.a);
        MainApplication context = MainApplication.instance;
        NullChecks.checkNotNull(context);
        // static read of h_2 ahead of the drawable lookup; the value is not used
        Object ignored = h_2.a_3;
        a_2 options = builder.h(a0.d_2.b(context, com.gartanex.musicplayer.musicapps.music.R.drawable.default_album_art));
        MainApplication errorContext = MainApplication.instance;
        NullChecks.checkNotNull(errorContext);
        // The key given to u is built only from getDateModified; no other song field reaches it.
        a_2 f = options.q(a0.d_2.b(errorContext, com.gartanex.musicplayer.musicapps.music.R.drawable.default_album_art)).u(new n5.d_2(song.getDateModified()));
        NullChecks.checkExpressionNotNull(f, "baseRequestOptions.diskC\u2026re(createSignature(song))");
        // The cast holds because every chained override in this class returns a
        // MusicRequestBuilder.
        return (MusicRequestBuilder) f;
    }

    /**
     * Builds the artist preset: strategy n_2.c, Priority.LOW so these loads rank below normal
     * ones, the default artist art for h and q, and Integer.MIN_VALUE for both o arguments. The
     * artist gets no parameter check, so it must be non-null or getName throws.
     */
    public MusicRequestBuilder artistRequest(Artist artist) {
        a_2 options = f(n_2.c).r(Priority.LOW).h(ListUtils.getDrawable(com.gartanex.musicplayer.musicapps.music.R.drawable.default_artist_art)).q(ListUtils.getDrawable(com.gartanex.musicplayer.musicapps.music.R.drawable.default_artist_art)).o(Integer.MIN_VALUE, Integer.MIN_VALUE);
        Context context = MainApplication.instance;
        NullChecks.checkNotNull(context);
        // the signature store is created lazily on first use
        if (ArtistSignatureStore.instance == null) {
            Context applicationContext = context.getApplicationContext();
            NullChecks.checkExpressionNotNull(applicationContext, "context.applicationContext");
            ArtistSignatureStore.instance = new ArtistSignatureStore(applicationContext);
        }
        ArtistSignatureStore store = ArtistSignatureStore.instance;
        NullChecks.checkNotNull(store);
        String name = artist.getName();
        // getLong falls back to 0 for a name with no entry, so an unknown artist gets the key "0".
        // For example, a stored value of 42 under the artist's name yields the key "42", and
        // changing that stored value changes the key.
        a_2 f = options.u(new e_2(String.valueOf(store.preferences.getLong(name, 0L))));
        NullChecks.checkExpressionNotNull(f, "baseRequestOptions\n     \u2026(createSignature(artist))");
        return (MusicRequestBuilder) f;
    }

    /**
     * Uses the same date-based key and strategy n_2.a as songRequest, but sets the player image
     * for h and q and fetches it through ListUtils.getDrawable instead of the application context.
     */
    public MusicRequestBuilder playerRequest(Song song) {
        NullChecks.checkParameterNotNull(song, "song");

        a_2 f = f(n_2.a).h(ListUtils.getDrawable(com.gartanex.musicplayer.musicapps.music.R.drawable.player_image)).q(ListUtils.getDrawable(com.gartanex.musicplayer.musicapps.music.R.drawable.player_image)).u(new n5.d_2(song.getDateModified()));
        NullChecks.checkExpressionNotNull(f, "baseRequestOptions.diskC\u2026re(createSignature(song))");
        return (MusicRequestBuilder) f;
    }

    protected MusicRequestBuilder() {
        super(null, null, null, null);
    }
}
