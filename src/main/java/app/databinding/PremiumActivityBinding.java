/*
 * Binds the premium purchase screen. The views fill fourteen slots: slot 0 is the root
 * ConstraintLayout, slot 1 is an ImageView with no entry in the id map, and slots 2 to 13 are
 * found by id. The constructor passes ten of them to ActivityBinding. The only bound effect is in
 * executeBindings: on a pass with bit 1 set, it loads a tinted premium background into backButton
 * through Glide.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.media3.MediaUtils;
import com.gartanex.musicplayer.musicapps.music.R;
import app.ui.ViewTintUtils;

public final class PremiumActivityBinding extends ActivityBinding {

    /**
     * Slot 1 has no entry here, so mapBindings must locate that view by its binding tag instead.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.btn_back, 2);
        sparseIntArray.put(R.id.nestedScrollView, 3);
        sparseIntArray.put(R.id.tv_pr_title, 4);
        sparseIntArray.put(R.id.tv_pr_subtitle, 5);
        sparseIntArray.put(R.id.feature_recyclerview, 6);
        sparseIntArray.put(R.id.container_model, 7);
        sparseIntArray.put(R.id.prem_recyclerview, 8);
        sparseIntArray.put(R.id.tv_done_container, 9);
        sparseIntArray.put(R.id.text_privacy, 10);
        sparseIntArray.put(R.id.btnPurchase, 11);
        sparseIntArray.put(R.id.btn_terms_conditions, 12);
        sparseIntArray.put(R.id.guidelineH95, 13);
    }

    public PremiumActivityBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 14, null, sViewsWithIds));
    }

    private PremiumActivityBinding(View view, Object[] objArr) {
        // The arguments follow ActivityBinding's constructor, not slot order. For example, slot 11
        // (btnPurchase) comes second and slot 1 comes seventh.
        super((Object) null, view, (ImageView) objArr[2], (TextView) objArr[11], (TextView) objArr[12], (RecyclerView) objArr[6], (ImageView) objArr[1], (NestedScrollView) objArr[3], (RecyclerView) objArr[8], (TextView) objArr[10], (TextView) objArr[9], (TextView) objArr[5]);
        ImageView btnBack = (ImageView) objArr[2];
        TextView btnPurchase = (TextView) objArr[11];
        TextView btnTermsConditions = (TextView) objArr[12];
        RelativeLayout containerModel = (RelativeLayout) objArr[7];
        RecyclerView featureRecyclerView = (RecyclerView) objArr[6];
        Guideline guidelineH95 = (Guideline) objArr[13];
        ImageView backgroundImage = (ImageView) objArr[1];
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[3];
        RecyclerView premRecyclerView = (RecyclerView) objArr[8];
        TextView textPrivacy = (TextView) objArr[10];
        TextView doneContainer = (TextView) objArr[9];
        TextView subtitleText = (TextView) objArr[5];
        ImageView titleImage = (ImageView) objArr[4];
        // backButton is a field of ActivityBinding. Its tag and the root's tag are cleared before
        // this binding is stored on the root.
        this.backButton.setTag((Object) null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        constraintLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long j;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so any flag set during the pass is
            // kept for the next one.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Background drawable is only applied on the initial bind
        if ((j & 1) != 0) {
            // In this class only invalidateAll sets bit 1, so every invalidateAll call reloads the
            // drawable. ViewTintUtils builds the drawable from premium_light_background using the
            // view's own context.
            ImageView imageView = this.backButton;
            com.bumptech.glide.Glide.with(imageView).load(ViewTintUtils.getTintedDrawable(imageView.getContext(), R.drawable.premium_light_background)).into(imageView);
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
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
