/*
 * Base for splash fragments that inflate a data-bound layout once and return the same view on
 * later calls. The first inflateView call builds the binding from the layout and caches both the
 * binding and its root. Later calls ignore the layout argument and detach the cached root from its
 * old parent so it can be attached again.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.splash;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;
import androidx.fragment.app.Fragment;

import com.gartanex.musicplayer.musicapps.music.videos.helpers.koin.DIComponent;

public class BaseSplashFragment<T extends ViewDataBinding> extends Fragment {
    @Nullable
    public T binding;
    @Nullable
    public View rootView;
    public boolean isInitialized;

    @NonNull
    public final T getBinding() {
        // Call this only after inflateView has run, because the field is null until then.
        return binding;
    }

    @NonNull
    public final View inflateView(@NonNull LayoutInflater inflater, ViewGroup parent, int layout) {
        if (rootView == null) {
            DataBinderMapperImpl mapper = e_2.a;
            binding = (T) e_2.b(null, inflater.inflate(layout, parent, false), layout);
            rootView = getBinding().getRoot();
        } else {
            // Reuse the cached view, detaching it from its previous parent first.
            if (rootView != null) {
                ViewParent parent2 = rootView.getParent();
                ViewGroup viewGroup = (ViewGroup)
                        (parent2 instanceof ViewGroup ? parent2 : null);
                if (viewGroup != null) {
                    View view = rootView;
                    // Android throws IllegalStateException when adding a view that still has a
                    // parent, so the cached root must be removed first.
                    viewGroup.removeView(view);
                }
            }
        }
        return (rootView != null ? rootView : null);
    }

    public BaseSplashFragment() {
        new DIComponent();
    }
}
