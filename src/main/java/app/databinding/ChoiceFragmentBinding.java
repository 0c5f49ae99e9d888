/*
 * Binds a choice screen whose FrameLayout container embeds the choice_content layout as a separate
 * binding. Static setup registers that include, plus the ids of an animation image, a guideline
 * and two buttons. mapBindings fills seven slots, and the constructor hands the container and the
 * included binding to ChoiceHostBinding. Each flag method also acts on the included binding, so
 * invalidating, checking or executing this binding covers choice_content as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class ChoiceFragmentBinding extends ChoiceHostBinding {

    /**
     * Seven slots match the count given to mapBindings. Only slot 1 receives include data.
     */
    public static final ViewDataBinding.IncludedLayouts includeBindings = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1L;

    static {
        // The layout at index 1 includes choice_content as binding index 2
        String[] strArr = new String[]{"choice_content"};
        int[] iArr = new int[]{2};
        int[] iArr2 = new int[]{R.layout.choice_content};
        ((String[][]) includeBindings.layouts)[1] = strArr;
        ((int[][]) includeBindings.indexes)[1] = iArr;
        ((int[][]) includeBindings.layoutIds)[1] = iArr2;
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // These ids take slots 3 to 6, after the root (0), the container (1) and the included
        // binding (2).
        sparseIntArray.put(R.id.sp_animation, 3);
        sparseIntArray.put(R.id.guideline50, 4);
        sparseIntArray.put(R.id.btn_video, 5);
        sparseIntArray.put(R.id.btn_audio, 6);
    }

    public ChoiceFragmentBinding(View view) {
        this(view, ViewDataBinding.mapBindings(null, view, 7, includeBindings, sViewsWithIds));
    }

    private ChoiceFragmentBinding(View view, Object[] mapBindings) {
        super((Object) null, view, (FrameLayout) mapBindings[1], (BaseTwoLayoutBinding) mapBindings[2]);
        FrameLayout frameLayout = (FrameLayout) mapBindings[1];
        Button btnAudio = (Button) mapBindings[6];
        Button btnVideo = (Button) mapBindings[5];
        Guideline guideline50 = (Guideline) mapBindings[4];
        BaseTwoLayoutBinding baseTwoLayoutBinding = (BaseTwoLayoutBinding) mapBindings[2];
        ImageView spAnimation = (ImageView) mapBindings[3];
        this.container.setTag((Object) null);
        ViewDataBinding includedBinding = this.choiceContent;
        if (includedBinding != null) {
            // Registers the included binding as contained by this one.
            setContainedBinding(includedBinding);
        }
        ((ConstraintLayout) mapBindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
        // Runs the included binding's pending pass right after this one's, so a single
        // executeBindings call updates both.
        executeBindingsOn(this.choiceContent);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The own flags are checked under the lock. The check on the included binding runs
            // outside the lock and expects choiceContent to be non-null.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.choiceContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Value 2 marks this binding dirty. The included binding is then invalidated too, so
            // the rebind requested next covers both.
            this.mDirtyFlags = 2;
        }
        this.choiceContent.invalidateAll();
        requestRebind();
    }
}
