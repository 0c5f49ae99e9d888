/*
 * TextWatcher shared by four text inputs, which picks its behaviour by kind and casts target to
 * the matching owner. For ObservableEditText it forwards each change to the owner's p callback
 * unless q is set, and clears q after the change. For the sleep timer dialog it switches between
 * the custom-value input and the preset selection as text appears or is removed. For the audio and
 * video search screens, clearing the text restores the voice-search button and hides the clear
 * button with a transition, while any other text runs a search.
 */
package app.ui.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.transition.TransitionManager;

import com.google.android.material.appbar.AppBarLayout;
import com.gartanex.musicplayer.musicapps.music.audios.ui.dialog.SleepTimerDialog;
import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.search.SearchFragment;
import com.gartanex.musicplayer.musicapps.music.videos.ui.fragments.videos.FragmentSearchVideos;

import app.databinding.FragmentSearchBinding;
import app.databinding.VideoSearchBindingBase;

import kotlin.jvm.functions.Function1;

// kind 0: ObservableEditText, 1: sleep timer dialog input, 2: audio search, otherwise: video search
public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch fails with ClassCastException on the first
     * callback.
     */
    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    public void afterTextChanged(Editable s) {
        View view;
        switch (this.kind) {
            // q is cleared after every change, so setting q to true suppresses the p callback for
            // at most the edit in progress.
            case 0:
                ((ObservableEditText) this.target).q = false;
                return;
            // The sleep timer dialog reacts only in onTextChanged.
            case 1:
                return;
            case 2:
                Editable editable = s;
                // Null and zero-length text both count as empty, so clearing the field never
                // triggers a search with an empty query.
                boolean isEmpty = editable == null || editable.length() == 0;
                Object obj = this.target;
                if (isEmpty) {
                    SearchFragment searchFragment = (SearchFragment) obj;
                    FragmentSearchBinding fragmentSearchBinding = searchFragment.binding;
                    // Starting the transition before the visibility changes animates the swap of
                    // the voice-search and clear buttons in the app bar.
                    TransitionManager.beginDelayedTransition((AppBarLayout) fragmentSearchBinding.rootView, null);
                    FragmentSearchBinding fragmentSearchBinding2 = searchFragment.binding;
                    view = (AppCompatImageView) fragmentSearchBinding2.voiceSearch;
                    view.setVisibility(View.VISIBLE);
                    FragmentSearchBinding fragmentSearchBinding3 = searchFragment.binding;
                    view = (AppCompatImageView) fragmentSearchBinding3.clearText;
                    view.setVisibility(View.GONE);
                    return;
                }
                ((SearchFragment) obj).performSearch(editable.toString());
                return;
            default:
                Editable editable2 = s;
                boolean isEmpty2 = editable2 == null || editable2.length() == 0;
                Object obj2 = this.target;
                if (isEmpty2) {
                    FragmentSearchVideos fragmentSearchVideos = (FragmentSearchVideos) obj2;
                    ViewDataBinding videoBinding = fragmentSearchVideos.getBinding();
                    TransitionManager.beginDelayedTransition(((VideoSearchBindingBase) videoBinding).appBarLayout, null);
                    ViewDataBinding videoBinding2 = fragmentSearchVideos.getBinding();
                    view = ((VideoSearchBindingBase) videoBinding2).voiceSearch;
                    view.setVisibility(View.VISIBLE);
                    ViewDataBinding videoBinding3 = fragmentSearchVideos.getBinding();
                    view = ((VideoSearchBindingBase) videoBinding3).clearText;
                    view.setVisibility(View.GONE);
                    return;
                }
                ((FragmentSearchVideos) obj2).searchVideo(editable2.toString());
                return;
        }
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.kind;
        Object obj = this.target;
        // Kind 0 passes the full current text to p, not just the changed range.
        if (i4 == 0) {
            ObservableEditText observableEditText = (ObservableEditText) obj;
            if (!observableEditText.q) {
                Function1 function1 = observableEditText.p;
                if (function1 != null) {
                    function1.invoke(charSequence.toString());
                    return;
                }
                return;
            }
            return;
        }

        // Kinds 2 and above do their work in afterTextChanged, so only the sleep timer dialog
        // continues here.
        if (i4 != 1) {
            return;
        }

        Integer length;
        if (charSequence != null) {
            length = charSequence.length();
        } else {
            length = null;
        }

        // Typing any character clears the radio preset and resets the selection; emptying the
        // field selects frameTwo instead.
        if (length.intValue() > 0) {
            SleepTimerDialog sleepTimerDialog = (SleepTimerDialog) obj;
            Log.d(sleepTimerDialog.TAG, "value greater 0");
            sleepTimerDialog.getBinding().radio.setChecked(false);
            sleepTimerDialog.resetSelection();
        } else {
            SleepTimerDialog sleepTimerDialog = (SleepTimerDialog) obj;
            Log.d(sleepTimerDialog.TAG, "value less 0");
            FrameLayout frameLayout = sleepTimerDialog.getBinding().frameTwo;
            sleepTimerDialog.selectLayout(frameLayout);
        }
    }
}
