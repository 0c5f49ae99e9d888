/*
 * Handles touches on the premium screens' feature lists, one instance per list, with kind choosing
 * the screen. onInterceptTouchEvent treats a finger-down while the list is settling as a tap: it
 * clicks the child under the finger and claims the gesture. RecyclerView only sends onTouchEvent
 * to a listener that intercepted, so the later release lands in onTouchEvent. That method casts
 * the stored fragment by kind (0 dark, 1 light, anything else promotional) and starts that
 * fragment's feature list scrolling forward again. The kind must match the fragment's real class,
 * or the cast throws.
 */
package app.premium.ui;

import android.view.MotionEvent;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.NullChecks;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumDarkFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumLightFragment;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.premium.PremiumPromotionalFragment;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.base.BaseFragment;

import app.databinding.PremiumDarkBinding;
import app.databinding.ActivityBinding;
import app.databinding.FragmentPremiumPromotionalBinding;

public final class FragmentRecyclerTouchListener implements RecyclerView.OnItemTouchListener {

    /**
     * Read only in onTouchEvent, where it is cast to the class that kind names.
     */
    public final BaseFragment fragment;
    /**
     * In onTouchEvent, 0 selects PremiumDarkFragment, 1 PremiumLightFragment and any other value
     * PremiumPromotionalFragment; onInterceptTouchEvent acts the same for every value.
     */
    public final int kind;

    public FragmentRecyclerTouchListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    // A touch-down while the list is still flinging clicks the item under the finger.
    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Cases 1 and 2 and the code after the switch run the same check, so kind never changes
        // this method's result.
        switch (kind) {
            case 1: {
                NullChecks.checkNotNullParameter(rv, "rv");
                NullChecks.checkNotNullParameter(e, "e");
                // Action 0 is MotionEvent.ACTION_DOWN and scroll state 2 is
                // RecyclerView.SCROLL_STATE_SETTLING. Every other event returns false and goes on
                // to the children.
                if (e.getAction() == 0 && rv.getScrollState() == 2) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        child.performClick();
                    }
                    // Returns true even when no child lies under the point, so the rest of the
                    // gesture, the release included, goes to onTouchEvent instead of the children.
                    return true;
                }
                return false;
            }
            case 2: {
                NullChecks.checkNotNullParameter(rv, "rv");
                NullChecks.checkNotNullParameter(e, "e");
                if (e.getAction() == 0 && rv.getScrollState() == 2) {
                    View child = rv.findChildViewUnder(e.getX(), e.getY());
                    if (child != null) {
                        child.performClick();
                    }
                    return true;
                }
                return false;
            }

        }

        NullChecks.checkNotNullParameter(rv, "rv");
        NullChecks.checkNotNullParameter(e, "e");
        if (e.getAction() == 0 && rv.getScrollState() == 2) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null) {
                child.performClick();
            }
            return true;
        }
        return false;
    }

    // On release, the feature list resumes its endless scroll.
    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (kind) {
            case 0: {
                NullChecks.checkNotNullParameter(rv, "rv");
                NullChecks.checkNotNullParameter(e, "e");
                // Action 1 is MotionEvent.ACTION_UP; moves and cancels do nothing.
                if (e.getAction() == 1) {

                    PremiumDarkFragment frag = (PremiumDarkFragment) fragment;
                    ViewDataBinding tVar = frag.getBinding();
                    // Throws if getBinding returns null, before the cast to the dark screen's
                    // binding.
                    NullChecks.checkNotNull(tVar);
                    PremiumDarkBinding binding = (PremiumDarkBinding) tVar;
                    int defaultIndex = PremiumDarkFragment.DEFAULT_INDEX;
                    frag.getAdapterPremiumDark().getClass();
                    // Integer.MAX_VALUE is the largest index an int can hold, so the smooth scroll
                    // heads forward as far as the adapter allows.
                    binding.featureRecycler.smoothScrollToPosition(Integer.MAX_VALUE);
                }
                break;
            }
            case 1: {
                NullChecks.checkNotNullParameter(rv, "rv");
                NullChecks.checkNotNullParameter(e, "e");

                if (e.getAction() == 1) {
                    // Same release handling as kind 0, applied to the light screen's
                    // recyclerFeatures list.
                    PremiumLightFragment frag = (PremiumLightFragment) fragment;
                    ViewDataBinding tVar = frag.getBinding();
                    NullChecks.checkNotNull(tVar);
                    ActivityBinding binding = (ActivityBinding) tVar;
                    int initialPosition = PremiumLightFragment.initialPosition;
                    frag.getAdapterFeature().getClass();
                    binding.recyclerFeatures.smoothScrollToPosition(Integer.MAX_VALUE);
                }
                break;

            }
            default: {
                NullChecks.checkNotNullParameter(rv, "rv");
                NullChecks.checkNotNullParameter(e, "e");

                if (e.getAction() == 1) {
                    // Every kind other than 0 or 1, including 2, lands here and must hold a
                    // PremiumPromotionalFragment.
                    PremiumPromotionalFragment frag = (PremiumPromotionalFragment) fragment;
                    ViewDataBinding tVar = frag.getBinding();
                    NullChecks.checkNotNull(tVar);
                    FragmentPremiumPromotionalBinding binding = (FragmentPremiumPromotionalBinding) tVar;
                    int defaultIndex = PremiumPromotionalFragment.DEFAULT_INDEX;
                    frag.getAdapterFeature().getClass();
                    binding.featureRecyclerView.smoothScrollToPosition(Integer.MAX_VALUE);
                }
                break;
            }
        }

    }


    /**
     * Requests from children to stop interception are ignored, so the settling-tap check keeps
     * running for every gesture.
     */
    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

}
