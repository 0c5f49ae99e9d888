/*
 * Binds a details layout with eight views found by layout tags and, on a rebind, clears the text
 * of seven of them. The constructor captures the views, clears their tags, stores itself on the
 * root and calls invalidateAll, so the first pass empties those texts.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class DialogVideoDetailsBinding extends VideoDetailsBinding {
    public long mDirtyFlags = -1;

    public DialogVideoDetailsBinding(View view) {
        // mapBindings gets no id table here, so all eight slots come from tagged views. The slot
        // order decides which view the private constructor puts in each field.
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, null));
    }

    private DialogVideoDetailsBinding(View view, Object[] bindings) {
        super(null, view, (LinearLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
        this.path.setTag(null);
        this.title.setTag(null);
        this.size.setTag(null);
        this.location.setTag(null);
        this.resolution.setTag(null);
        this.duration.setTag(null);
        this.addedDate.setTag(null);
        this.format.setTag(null);
        // Storing the binding under R.id.dataBinding lets code that holds only the root view get
        // this binding back.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The flags are read and reset under the lock, so a bit set by another thread during the
        // pass stays set for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 3 covers bits 1 and 2. invalidateAll stores 2, and 2 & 3 = 2 passes the check. The
        // path view is never given text here.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.size, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.location, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.resolution, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addedDate, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.format, null);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }
}
