/*
 * Binds fragment_song_details using three dirty bits: 0x1 set by setIsLight, 0x2 by setSong and
 * 0x4 by invalidateAll. executeBindings rewrites the song texts when a bit in mask 6 is set and
 * the text colours when a bit in mask 5 is set. Bit 0x4 lies in both masks, so a full invalidation
 * refreshes everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.Song;

/**
 * Binding of fragment_song_details. song fills the title, artist, album and path texts; isLight
 * switches the texts between dark text (light themes) and white text (dark themes).
 */
public final class FragmentSongDetailsBindingImpl extends FragmentSongDetailsBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set, so the binding is pending until the first pass.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7 go to the superclass in this order, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_artist, 3);
        sViewsWithIds.put(R.id.tv_album, 4);
        sViewsWithIds.put(R.id.tv_path, 5);
        sViewsWithIds.put(R.id.tv_size, 6);
        sViewsWithIds.put(R.id.tv_duration, 7);
    }

    public FragmentSongDetailsBindingImpl(View view) {
        // 8 is one more than the highest slot (7).
        this(view, ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds));
    }

    private FragmentSongDetailsBindingImpl(View view, Object[] bindings) {
        super(null, view, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3],
                (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[7]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setIsLight(Boolean isLight) {
        this.mIsLight = isLight;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void setSong(Song song) {
        this.mSong = song;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Song song = mSong;
        // Mask 6 is 0x2 or 0x4, so setIsLight alone skips this block. A null song sets each of the
        // four texts to null.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(tvTitle, song != null ? song.getTitle() : null);
            TextViewBindingAdapter.setText(tvArtist, song != null ? song.getArtistName() : null);
            TextViewBindingAdapter.setText(tvAlbum, song != null ? song.getAlbumName() : null);
            TextViewBindingAdapter.setText(tvPath, song != null ? song.getData() : null);
        }
        // Mask 5 is 0x1 or 0x4. Boolean.TRUE.equals treats null as not light, so a null isLight
        // picks binding_text_on_dark; only TRUE picks binding_text_on_light.
        if ((dirtyFlags & 5L) != 0) {
            int color = getColorFromResource(tvArtist, Boolean.TRUE.equals(mIsLight)
                    ? R.color.binding_text_on_light : R.color.binding_text_on_dark);
            // tvTitle is not recoloured here and keeps the colour it already has.
            tvArtist.setTextColor(color);
            tvAlbum.setTextColor(color);
            tvPath.setTextColor(color);
            tvSize.setTextColor(color);
            tvDuration.setTextColor(color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside both masks, 6 and 5, so one pass refreshes the texts and the colours.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
