/*
 * Pager adapter that keeps fragments and their tab titles in two parallel lists. addFragment
 * appends to both lists, so index i of each list describes the same tab. getItemCount counts the
 * fragments, and createFragment returns the stored instance rather than building a new one.
 */
package app.fragments.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.gartanex.musicplayer.musicapps.music.audios.ui.fragments.base.AbsRecyclerViewFragment;

import java.util.ArrayList;

import app.dialogs.NullChecks;

public final class FragmentTabAdapter extends FragmentStateAdapter {
    /**
     * Stays aligned with titles only while it grows through addFragment.
     */
    public final ArrayList fragments;
    public final ArrayList titles;

    @Override
    public final int getItemCount() {
        return fragments.size();
    }

    public FragmentTabAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        // super runs first, so the superclass constructor receives the lifecycle before this null
        // check does.
        NullChecks.checkNotNull(lifecycle, "lifecycle");

        fragments = new ArrayList<>();
        titles = new ArrayList<>();
    }

    public final void addFragment(AbsRecyclerViewFragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    @Override
    public final Fragment createFragment(int position) {
        // Returns the same object each time for a position; an index at or past the list size
        // throws IndexOutOfBoundsException.
        return (Fragment) fragments.get(position);
    }

    /** Title of the tab at the position. */
    public final String getTitle(int position) {
        return (String) titles.get(position);
    }
}
