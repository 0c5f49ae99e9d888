package app.fragments.tabs;

import androidx.fragment.app.v0_2;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.f_2;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment;

import java.util.ArrayList;

import app.dialogs.NullChecks;

/**
 * Keeps two parallel lists, fragments and titles; index i in each belongs to the same tab.
 */
public final class FragmentTabAdapter extends f_2 {
    public final ArrayList fragments;
    public final ArrayList titles;

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    public FragmentTabAdapter(v0_2 fragmentManager, Lifecycle lifecycle) {
        NullChecks.checkNotNull(lifecycle, "lifecycle");
        super(fragmentManager, lifecycle);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    /**
     * Adds to both lists together so they stay the same length and stay aligned by index.
     */
    public final void addFragment(AbsRecyclerViewFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }
}
