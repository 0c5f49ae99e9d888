/*
 * Binds the media choice screen, which embeds the choice_content layout as an included child
 * binding. The static block tells the mapper that the view in slot 1 includes choice_content, and
 * that its binding goes in slot 2. The constructor registers that child with this binding.
 * invalidateAll, hasPendingBindings and executeBindings each pass through to the child, so it
 * refreshes whenever the parent does.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class MediaChoiceBinding extends ContainerBindingBase {
    /**
     * Include table sized for nine slots. Only entry 1 is filled, giving the included tag, its
     * target slot 2 and its layout resource.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        final String[] includes = {"choice_content"};
        final int[] layouts = {2};
        final int[] layoutIds = {R.layout.choice_content};
        includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        ((String[][]) includedLayouts.layouts)[1] = includes;
        ((int[][]) includedLayouts.indexes)[1] = layouts;
        ((int[][]) includedLayouts.layoutIds)[1] = layoutIds;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_animation, 3);
        sViewsWithIds.put(R.id.guide_h2, 4);
        sViewsWithIds.put(R.id.guide_h1, 5);
        sViewsWithIds.put(R.id.layout_but, 6);
        sViewsWithIds.put(R.id.btn_video, 7);
        sViewsWithIds.put(R.id.btn_audio, 8);
    }

    public MediaChoiceBinding(final View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, MediaChoiceBinding.includedLayouts,
                MediaChoiceBinding.sViewsWithIds));
    }

    // Binds the views mapped once from the layout.
    private MediaChoiceBinding(final View root, final Object[] bindings) {
        super(null, root,
                (FrameLayout) bindings[1],
                (LinearLayout) bindings[8],
                (LinearLayout) bindings[7],
                (BaseTwoLayoutBinding) bindings[2],
                (ConstraintLayout) bindings[6]);
        // Type checks for views that are not kept as fields.
        final Guideline guideH1 = (Guideline) bindings[5];
        final Guideline guideH2 = (Guideline) bindings[4];
        final LottieAnimationView loadingAnimation = (LottieAnimationView) bindings[3];
        this.mDirtyFlags = -1L;
        this.adsPlaceHolder.setTag((Object) null);
        if (this.incChoiceContainer != null) {
            // Registers the included binding as contained in this one, so the child's rebind
            // requests go through this binding.
            setContainedBinding(this.incChoiceContainer);
        }
        ((ConstraintLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, (Object) this);
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // The child is invalidated too, so a full refresh also covers the included layout.
        this.incChoiceContainer.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) return true;
        }
        // Pending work in the child counts as pending here, even when this binding's own flag is
        // zero.
        return this.incChoiceContainer.hasPendingBindings();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This binding has no data of its own, so the pass resets its flag and then runs the
        // child's pending bindings.
        executeBindingsOn(this.incChoiceContainer);
    }
}
