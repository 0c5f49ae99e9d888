/*
 * Binds one folder row: the folder name, a video count text, and a row click that opens the folder
 * through the handler. The setters store position and handler, set a dirty bit, notify observers
 * and request a rebind. executeBindings copies and clears the bits under the lock. It refreshes
 * the texts when bit 0x1 or 0x8 is set, and attaches the row click listener only when 0x8, set by
 * invalidateAll, is present. onClick reads folder and handler at click time, not from the last
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import callbacks.CallbackListener;
import callbacks.ClickHandler;
import app.media.TextJoiner;
import app.video.callbacks.FolderClickHandler;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.adapters.binding.CardBindingAdapters;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.FolderItem;

public final class FolderListItemBinding extends FolderSelectionBindingBase implements ClickHandler {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    /**
     * Row root, kept here because the base class does not hold it; the click listener is attached
     * to it.
     */
    public final ConstraintLayout mboundView0;
    /**
     * Click callback built around this binding with id 1. It is created once and attached to the
     * row on a pass that has bit 0x8.
     */
    public final CallbackListener mCallback;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.iv_folder, 3);
        FolderListItemBinding.sViewsWithIds.put(R.id.iv_option, 4);
    }

    public FolderListItemBinding(final View root) {
        // Five slots: 0 the row root, 1 and 2 the two text views, 3 the folder icon and 4 the
        // options icon from sViewsWithIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 5, null, FolderListItemBinding.sViewsWithIds));
    }

    // Binds the views mapped once from the layout.
    private FolderListItemBinding(final View root, final Object[] bindings) {
        super(null, root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Type checks for views that are not kept as fields.
        final ImageView folderIcon = (ImageView) bindings[3];
        final ImageView optionIcon = (ImageView) bindings[4];
        this.mDirtyFlags = -1L;
        (this.mboundView0 = (ConstraintLayout) bindings[0]).setTag((Object) null);
        this.folderNameView.setTag((Object) null);
        this.folderSizeView.setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        // Assigned before invalidateAll requests the first pass, which attaches it to the row.
        this.mCallback = new CallbackListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void setHandler(final FolderClickHandler handler) {
        this.handler = handler;
        synchronized (this) {
            // Bit 0x4 is outside the 0x9 and 0x8 masks, so a handler change redraws nothing. The
            // new handler is used when onClick next reads the field.
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void setPosition(final Integer position) {
        this.position = position;
        synchronized (this) {
            // Bit 0x2 is likewise outside both masks; the position is read only when a click
            // happens.
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyChange();
        this.requestRebind();
    }

    @Override
    public final void onClick() {
        final FolderItem folder = this.folder;
        final Integer position = this.position;
        final FolderClickHandler handler = this.handler;
        final boolean hasHandler = handler != null;
        // With no handler a click does nothing. With a handler, position is unboxed first, so it
        // must be non-null or the click throws NullPointerException.
        if (hasHandler) {
            final int intValue = position;
            final FolderClickHandler folderClickHandler = handler;
            folderClickHandler.openFolder(folder);
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final FolderItem folder = this.folder;
        final long dirtyFolder = mDirtyFlags & 0x9L;
        String videosText = null;
        String folderName;
        if (dirtyFolder != 0x0L) {
            int folderSize;
            if (folder != null) {
                folderSize = folder.getFolderSize();
                folderName = folder.getFolderName();
            } else {
                folderSize = 0;
                folderName = null;
            }
            // Example: a folder of size 12 joins "12" with " Videos". A null folder gives size 0
            // and a null name.
            videosText = TextJoiner.concat(String.valueOf(folderSize), " Videos");
        } else {
            folderName = null;
        }
        // Only invalidateAll sets 0x8, so the listener is attached on the first pass and after
        // each full invalidation, not on every folder change.
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            CardBindingAdapters.setClickListener(this.mboundView0, this.mCallback);
        }
        if (dirtyFolder != 0x0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderNameView, folderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.folderSizeView, videosText);
        }
    }
}
