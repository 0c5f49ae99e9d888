/*
 * Fills one country row from a CountryModel: the flag image through Glide, the name text, and a
 * check mark shown only for a selected country. The constructor maps four views, tags the root
 * with this binding and calls invalidateAll, which marks bit 0x2 dirty and requests a rebind.
 * executeBindings takes and clears the dirty bits under the lock. When bit 0x1 or 0x2 is set, it
 * redraws all three views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.dialogs.NullChecks;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.ui.ViewTintUtils;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

public final class CountryItemBinding extends CountryItemBaseBinding {
    /**
     * Pending-change bits guarded by synchronized(this). Either 0x1 or 0x2 causes a full redraw in
     * executeBindings, and zero means nothing is pending.
     */
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    public CountryItemBinding(final View root) {
        // Four slots: 0 container, 1 flag image, 2 name text, 3 check image, matching the casts in
        // the private constructor.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 4, null, null));
    }

    // Binds the views mapped once from the layout.
    private CountryItemBinding(final View root, final Object[] bindings) {
        super(null, root,
                (ConstraintLayout) bindings[0],
                (ImageView) bindings[1],
                (ImageView) bindings[3],
                (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        // Clears the tags the mapping step used to find each view, now that the views are held in
        // fields.
        this.container.setTag((Object) null);
        this.flagImage.setTag((Object) null);
        this.checkImage.setTag((Object) null);
        this.nameText.setTag((Object) null);
        // Stores this binding on the root under R.id.dataBinding so it can be looked up from the
        // view later.
        root.setTag(R.id.dataBinding, (Object) this);
        // Replaces the -1 set above with 0x2, so hasPendingBindings reports true until the first
        // executeBindings.
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        // Copying and zeroing the flags inside the lock means a change flagged while the views are
        // being set starts another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final CountryModel country = this.country;
        final long dirtyCountry = mDirtyFlags & 0x3L;
        Object flagSource = null;
        Integer flag;
        String name;
        int checkVisibility;
        int flagMissing;
        if (dirtyCountry != 0x0L) {
            boolean selected;
            if (country != null) {
                selected = country.getSelected();
                flag = country.getFlag();
                name = country.getName();
            } else {
                name = null;
                flag = null;
                selected = false;
            }
            if (dirtyCountry != 0x0L) {
                mDirtyFlags |= selected ? 0x20L : 0x10L;
            }
            // The check mark shows only for a selected
            // country.
            checkVisibility = selected ? View.VISIBLE : View.GONE;
            // Example: a selected country whose flag is null gives VISIBLE and flagMissing 1, so
            // the flag view loads the bg_glide_white drawable. An unselected country with a flag
            // gives GONE and loads that flag.
            flagMissing = flag == null ? 1 : 0;
            if ((mDirtyFlags & 0x3L) != 0x0L) {
                mDirtyFlags |= flagMissing != 0 ? 0x8L : 0x4L;
            }
        } else {
            // With no dirty bits these defaults are never applied, because every view update below
            // is gated on the same 0x3 mask.
            name = null;
            flag = null;
            checkVisibility = View.VISIBLE;
            flagMissing = 0;
        }
        final long dirtyFlag = mDirtyFlags & 0x3L;
        if (dirtyFlag != 0x0L) {
            flagSource = flagMissing != 0 ? ViewTintUtils.getDrawable(this.flagImage.getContext(), R.drawable.bg_glide_white) : flag;
        }
        if (dirtyFlag != 0x0L) {
            final ImageView flagImage = this.flagImage;
            final Object flagId = flagSource;
            NullChecks.checkNotNull(flagImage, "<this>");
            // Glide center-crops the image and cross-fades it in over 200 ms. A null country also
            // gets the placeholder drawable, since its flag is null.
            final com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(flagImage).load(flagId).centerCrop();
            final DrawableTransitionOptions transition = DrawableTransitionOptions.withCrossFade(200);
            request.transition(transition).into(flagImage);
            this.checkImage.setVisibility(checkVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, name);
        }
    }
}
