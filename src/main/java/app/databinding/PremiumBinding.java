/*
 * Binds the premium promotion screen by passing nine located views to
 * FragmentPremiumPromotionalBinding and loading a background drawable with Glide. Dirty bit 1 is
 * set only by invalidateAll in this class, so the image is loaded on the first bind and again
 * after each invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaUtils;
import com.gartanex.musicplayer.musicapps.music.R;
import app.ui.ViewTintUtils;

public final class PremiumBinding extends FragmentPremiumPromotionalBinding  {

    /**
     * Ids map to slots 2 to 13. Slot 1 has no id entry, so mapBindings can fill it only from a tag
     * in the layout. Slot 0 is the root ConstraintLayout.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.btn_back, 2);
        viewIds.put(R.id.nestedScrollView, 3);
        viewIds.put(R.id.tv_pr_title, 4);
        viewIds.put(R.id.tv_pr_subtitle, 5);
        viewIds.put(R.id.feature_recyclerview, 6);
        viewIds.put(R.id.container_model, 7);
        viewIds.put(R.id.prem_recyclerview, 8);
        viewIds.put(R.id.tv_done_container, 9);
        viewIds.put(R.id.text_privacy, 10);
        viewIds.put(R.id.btnPurchase, 11);
        viewIds.put(R.id.btn_terms_conditions, 12);
        viewIds.put(R.id.guidelineH95, 13);
    }

    public long dirtyFlags = ~0L;

    public PremiumBinding(View view) {
        // Builds the 14-slot array once so the private constructor can use it both in super and in
        // its body.
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, viewIds));
    }

    private PremiumBinding(View view, Object[] bindings) {
        super(null, view,
                ((ImageView) bindings[2]),
                ((TextView) bindings[11]),
                ((TextView) bindings[12]),
                ((RecyclerView) bindings[6]),
                ((ImageView) bindings[1]),
                ((NestedScrollView) bindings[3]),
                ((RecyclerView) bindings[8]),
                ((TextView) bindings[10]),
                ((TextView) bindings[9])
        );

        // Both background and the root have their tags cleared before this binding is stored on
        // the view.
        background.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long localDirtyFlags;
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((localDirtyFlags & 1) != 0) {
            // Glide.with(background) ties the request to the host of that view, and
            // into(background) replaces any earlier load aimed at the same ImageView.
            com.bumptech.glide.Glide.with(background).load(ViewTintUtils.getDrawable(background.getContext(), R.drawable.premium_promo_background)).into(background);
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
