/*
 * Request options type that wraps the g_2 options chain so each chained call hands back an
 * AlbumArtRequestOptions. Almost every override calls the superclass and casts the result, which
 * relies on that result already being an AlbumArtRequestOptions; a result of another type would
 * throw ClassCastException. MusicRequestManager.s stores options only in this type, and wraps any
 * others through a on a new instance.
 */
package imageloader;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;

import e5.h_2;
import e5.l_2;

import app.request.coordinator.a_2;
import app.request.coordinator.g_2;

import v4.e_2;

import x4.m_2;

public final class AlbumArtRequestOptions extends g_2 {

    @Override
    public a_2 A() {
        return (AlbumArtRequestOptions) super.A();
    }

    @Override
    public AlbumArtRequestOptions a(a_2 options) {
        return (AlbumArtRequestOptions) super.a(options);
    }

    @Override
    public a_2 b() {
        return (AlbumArtRequestOptions) super.b();
    }

    /**
     * clone goes through d_3 rather than Object.clone, so both names yield the same result.
     */
    @Override
    public Object clone() {
        return (AlbumArtRequestOptions) super.d_3();
    }

    @Override
    public a_2 d_3() {
        return (AlbumArtRequestOptions) super.d_3();
    }

    @Override
    public a_2 e(Class cls) {
        return (AlbumArtRequestOptions) super.e(cls);
    }

    @Override
    public a_2 f(m_2 strategy) {
        return (AlbumArtRequestOptions) super.f(strategy);
    }

    @Override
    public a_2 g(l_2 downsample) {
        return (AlbumArtRequestOptions) super.g(downsample);
    }

    @Override
    public a_2 h(Drawable drawable) {
        return (AlbumArtRequestOptions) super.h(drawable);
    }

    @Override
    public a_2 j() {
        I = true;
        return this;
    }

    @Override
    public a_2 k() {
        return (AlbumArtRequestOptions) super.k();
    }

    @Override
    public a_2 l() {
        return (AlbumArtRequestOptions) super.l();
    }

    @Override
    public a_2 m() {
        return (AlbumArtRequestOptions) super.m();
    }

    @Override
    public a_2 o(int i, int i2) {
        return (AlbumArtRequestOptions) super.o(i, i2);
    }

    @Override
    public a_2 p(int i) {
        return (AlbumArtRequestOptions) super.p(i);
    }

    @Override
    public a_2 q(Drawable drawable) {
        return (AlbumArtRequestOptions) super.q(drawable);
    }

    @Override
    public a_2 r(Priority priority) {
        return (AlbumArtRequestOptions) super.r(priority);
    }

    @Override
    public a_2 t(v4.g_2 option, Object obj) {
        return (AlbumArtRequestOptions) super.t(option, obj);
    }

    @Override
    public a_2 u(e_2 key) {
        return (AlbumArtRequestOptions) super.u(key);
    }

    @Override
    public a_2 v() {
        return (AlbumArtRequestOptions) super.v();
    }

    /**
     * z calls the inherited y with true as the second argument instead of super.z, then casts what
     * y returns.
     */
    @Override
    public a_2 z(h_2 transformation) {
        return (AlbumArtRequestOptions) y(transformation, true);
    }
}
