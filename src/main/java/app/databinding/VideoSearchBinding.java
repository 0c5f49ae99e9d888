/*
 * Binds the video search layout with no data values. It locates the app bar, toolbar, search
 * field, voice-search and clear buttons, the result list and the empty-result text, and hands them
 * to VideoSearchBindingBase. executeBindings only clears the bits set by invalidateAll, so nothing
 * in this class sets the views' contents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.gartanex.musicplayer.musicapps.music.R;

public final class VideoSearchBinding extends VideoSearchBindingBase {

    /**
     * Each id gets its own slot from 1 to 7; slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.appBarLayout, 1);
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(R.id.searchView, 3);
        viewIds.put(R.id.voiceSearch, 4);
        viewIds.put(R.id.clearText, 5);
        viewIds.put(R.id.recyclerView_video, 6);
        viewIds.put(R.id.tv_no_video_found, 7);
    }

    public long dirtyFlags = ~0L;

    public VideoSearchBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds));
    }

    private VideoSearchBinding(View view, Object[] bindings) {
        // Slot order differs from argument order: slot 5 (clearText) is the second argument and
        // slot 4 (voiceSearch) the last. A new view must be added both here and to the base
        // constructor, in matching positions.
        super(null, view,
                ((AppBarLayout) bindings[1]),
                ((AppCompatImageView) bindings[5]),
                ((RecyclerView) bindings[6]),
                ((TextInputEditText) bindings[3]),
                ((MaterialToolbar) bindings[2]),
                ((TextView) bindings[7]),
                ((AppCompatImageView) bindings[4])
        );

        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        synchronized (this) {
            this.dirtyFlags = 0;
        }


    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {

        synchronized (this) {
                    dirtyFlags = 1;
        }


        requestRebind();
    }
}
