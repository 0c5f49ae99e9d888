/*
 * Binds the splash screen. The static map assigns the guideline, the title image, a second image,
 * the loading animation and the loading text to slots 1 to 5, and mapBindings fills six slots. The
 * constructor passes the root and the loading text to TitleBaseBinding. The flag methods only
 * record whether a pass is due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class SplashBinding extends TitleBaseBinding {

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline60, 1);
        sparseIntArray.put(R.id.splash_title, 2);
        sparseIntArray.put(R.id.tvOne, 3);
        sparseIntArray.put(R.id.loading_animation, 4);
        sparseIntArray.put(R.id.tvLoadingText, 5);
    }

    public SplashBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private SplashBinding(View view, Object[] objArr) {
        // Only slot 0 and slot 5 (tvLoadingText) reach the base class. The other views are cast
        // but kept only in locals.
        super((Object) null, view, (ConstraintLayout) objArr[0], (TextView) objArr[5]);
        Guideline guideline60 = (Guideline) objArr[1];
        LottieAnimationView loadingAnimation = (LottieAnimationView) objArr[4];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        ImageView splashTitle = (ImageView) objArr[2];
        TextView loadingText = (TextView) objArr[5];
        ImageView tvOne = (ImageView) objArr[3];
        constraintLayout.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        // Sets the flags to 1 and requests a rebind, so hasPendingBindings stays true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // This layout has nothing to evaluate. Clearing the flags is the whole pass.
        synchronized (this) {
            this.mDirtyFlags = 0;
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
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }
}
