/*
 * Binds the entrance language-picker layout, which has no data variables. The static table gives
 * each view id a slot, and the public constructor has mapBindings fill a seven-slot array once.
 * Slots 6, 4, 5 and 0 then go to ListFragmentBinding. A single dirty bit is set by invalidateAll
 * and cleared by executeBindings, so hasPendingBindings is true only between a rebind request and
 * the next pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;

public final class EntranceLanguageBinding extends ListFragmentBinding {

    /**
     * Slots 1 to 3 are looked up but never stored; only 0, 4, 5 and 6 reach fields.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.iv_splash, 1);
        viewIds.put(R.id.tv_title_text, 2);
        viewIds.put(R.id.tv_message_text, 3);
        viewIds.put(R.id.btn_continue, 4);
        viewIds.put(R.id.lang_recyclerview, 5);
        viewIds.put(R.id.ads_place_holder, 6);
    }

    /**
     * Starts with every bit set, so the binding already counts as pending before the constructor
     * calls invalidateAll.
     */
    public long dirtyFlags = ~0L;

    public EntranceLanguageBinding(View view) {
        // 7 is one more than the highest index in viewIds (6).
        this(view, ViewDataBinding.mapBindings(null, view, 7, null, viewIds));
    }

    private EntranceLanguageBinding(View view, Object[] bindings) {
        super(null, view,
                ((FrameLayout) bindings[6]),
                ((TextView) bindings[4]),
                ((RecyclerView) bindings[5]),
                ((ConstraintLayout) bindings[0])
        );

        container.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets data-binding lookups on that
        // view return this instance.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    /**
     * Nothing is bound from data here; clearing the flags is what makes hasPendingBindings report
     * false.
     */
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
                    // One bit is enough because there is nothing else to track; any non-zero value
                    // makes hasPendingBindings true.
                    dirtyFlags = 1;
        }


        // Schedules the pass that calls executeBindings, which resets the flag to 0.
        requestRebind();
    }
}
