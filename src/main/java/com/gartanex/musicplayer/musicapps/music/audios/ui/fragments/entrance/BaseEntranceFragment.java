/*
 * Inflates a data-binding layout for a fragment once and returns the same root view on later
 * calls, so the view tree and its binding outlive the fragment's view being destroyed and created
 * again. Subclasses call createRootView while creating their view and read the typed binding
 * through getBinding.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.entrance;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import app.dialogs.NullChecks;

import videos.di.VideosDependencies;

public class BaseEntranceFragment<T extends ViewDataBinding> extends Fragment {

    public boolean initialized;

    public View rootView;

    public T binding;

    public BaseEntranceFragment() {
        new VideosDependencies();
    }

    public final T getBinding() {
        return binding;
    }

    // Inflates the layout once and reuses the root view, detaching it from its previous parent.
    public final View createRootView(LayoutInflater inflater, ViewGroup container, int layoutRes) {
        NullChecks.checkNotNullParameter(inflater, "inflater");
        // Only the first call inflates, and it does so without attaching, because the fragment
        // manager attaches the returned view itself.
        if (rootView == null) {
            ViewDataBinding inflatedBinding = DataBindingUtil.inflate(inflater, layoutRes, container, false);
            NullChecks.checkNotNullExpressionValue(inflatedBinding, "inflate(inflater, layout, container, false)");
            binding = (T) inflatedBinding;
            rootView = getBinding().getRoot();
        } else {
            // On later calls the cached view may still sit in its old container, and a view that
            // has a parent cannot be added again, so it is detached first.
            ViewParent parent = rootView.getParent();
            ViewGroup baseTransientBottomBar = parent instanceof ViewGroup ? (ViewGroup) parent : null;
            if (baseTransientBottomBar != null) {
                baseTransientBottomBar.removeView(rootView);
            }
        }
        return rootView;
    }
}
