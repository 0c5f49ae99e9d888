/*
 * Image target that puts a loaded BitmapHolder's bitmap into the ImageView held in the inherited
 * field p. When f receives a result, it also wraps the bitmap in a PlaceholderDrawable and gives
 * it to a new background thread, together with a Handler and a DelegateAdapter built for this
 * target. When its callback fires, e builds a PlaceholderDrawable and sets its two colours.
 */
package imageloader;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import androidx.emoji2.text.n_2;

import com.gartanex.musicplayer.musicapps.music.MainApplication;

import app.dialogs.NullChecks;
import graphics.PlaceholderDrawable;
import app.image.BitmapHolder;
import app.input.DelegateAdapter;

public abstract class ArtImageTarget extends l5.d_2 {

    @Override
    public void e(Drawable drawable) {
        super.e(drawable);

        MainApplication context = MainApplication.instance;
        NullChecks.checkNotNull(context);
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable(context);
        placeholderDrawable.primaryColor = -15724528;
        placeholderDrawable.secondaryColor = -8684677;
    }

    @Override
    public void f(Object resource, m5.d_2 transition) {
        BitmapHolder holder = (BitmapHolder) resource;
        super.f(holder, transition);

        // static read of the companion; the value is not used
        Object ignored = PlaceholderDrawable.Companion;
        MainApplication context = MainApplication.instance;
        NullChecks.checkNotNull(context);
        PlaceholderDrawable placeholderDrawable = new PlaceholderDrawable(context);
        DelegateAdapter details = new DelegateAdapter(this, 28);
        placeholderDrawable.drawable = new BitmapDrawable(context.getResources(), holder.bitmap);
        // A no-argument Handler binds to the calling thread's Looper, so f must run on a thread
        // that has one, or this construction throws.
        final Handler handler = new Handler();

        final Thread tester = new Thread(new n_2(placeholderDrawable, handler, details, 16));

        tester.start();
    }

    @Override
    public void a(Object resource) {
        BitmapHolder holder = (BitmapHolder) resource;
        // A null resource leaves the view unchanged.
        if (holder != null) {
            ((ImageView) p).setImageBitmap(holder.bitmap);
        }
    }

    protected ArtImageTarget() {
        super(null);
    }
}
