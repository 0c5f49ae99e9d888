/*
 * Binds the premium screen and loads its background image with Glide. The constructor maps
 * fourteen slots, hands eleven views to the base class, clears the mapping tag on
 * premiumBackground, tags the root with this binding and calls invalidateAll. That sets bit 0x1.
 * executeBindings then copies and clears the flags under the lock, and loads the
 * premium_dark_background drawable only when that bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaUtils;
import app.ui.ViewTintUtils;
import com.gartanex.musicplayer.musicapps.music.R;

public final class PremiumScreenBinding extends PremiumDarkBinding {
    /**
     * Slots for views found by id. Slots 0, the root, and 1, an image view, are not listed.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.btn_back, 2);
        PremiumScreenBinding.sViewsWithIds.put(R.id.nestedScrollView, 3);
        PremiumScreenBinding.sViewsWithIds.put(R.id.tv_pr_title, 4);
        PremiumScreenBinding.sViewsWithIds.put(R.id.tv_pr_subtitle, 5);
        PremiumScreenBinding.sViewsWithIds.put(R.id.feature_recyclerview, 6);
        PremiumScreenBinding.sViewsWithIds.put(R.id.container_model, 7);
        PremiumScreenBinding.sViewsWithIds.put(R.id.prem_recyclerview, 8);
        PremiumScreenBinding.sViewsWithIds.put(R.id.tv_done_container, 9);
        PremiumScreenBinding.sViewsWithIds.put(R.id.text_privacy, 10);
        PremiumScreenBinding.sViewsWithIds.put(R.id.btnPurchase, 11);
        PremiumScreenBinding.sViewsWithIds.put(R.id.btn_terms_conditions, 12);
        PremiumScreenBinding.sViewsWithIds.put(R.id.guidelineH95, 13);
    }
    public PremiumScreenBinding(final View root) {
        // Fourteen slots: 0 the root, 1 an image view, and 2 through 13 from sViewsWithIds.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, PremiumScreenBinding.sViewsWithIds));
    }

    // Binds the views mapped once from the layout.
    private PremiumScreenBinding(final View root, final Object[] bindings) {
        // Base constructor order differs from slot order. For example, slot 1 is the fifth
        // argument and slot 11 the second.
        super(null, root,
                (ImageView) bindings[2],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (RecyclerView) bindings[6],
                (ImageView) bindings[1],
                (NestedScrollView) bindings[3],
                (RecyclerView) bindings[8],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[5]);
        // Type checks for views that are not kept as fields.
        final RelativeLayout containerModel = (RelativeLayout) bindings[7];
        final Guideline guidelineH95 = (Guideline) bindings[13];
        final ImageView titleImage = (ImageView) bindings[4];
        this.mDirtyFlags = -1L;
        this.premiumBackground.setTag((Object) null);
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
            return false;
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 0x1 is set here only by invalidateAll, so the image loads on the first pass and
        // after each full invalidation. A pass with no bits set does no Glide work.
        if ((mDirtyFlags & 0x1L) != 0x0L) {
            final ImageView premiumBackground = this.premiumBackground;
            // The drawable is resolved through ViewTintUtils with the view's context, then handed
            // to Glide, which ties the request to the view.
            com.bumptech.glide.Glide.with(premiumBackground).load(ViewTintUtils.getDrawable(premiumBackground.getContext(), R.drawable.premium_dark_background)).into(premiumBackground);
        }
    }
}
