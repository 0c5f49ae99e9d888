/*
 * Bottom sheet of options for one playlist. It reads the playlist from its arguments in onCreate,
 * checks and binds the layout's views in onCreateView, then fills in the title and wires four
 * option rows in onViewCreated. Each option row gets its own PlaylistOptionsClickListener that
 * holds this sheet, so the listeners reach the playlist and the binding through it. The binding
 * lives only between onCreateView and onDestroyView.
 */
package com.gartanex.musicplayer.musicapps.music.audios.ui.sheets;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.imageview.ShapeableImageView;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.db.PlaylistWithSongs;

import databinding.PlaylistMenuBottomSheetBinding;
import app.ui.listeners.PlaylistOptionsClickListener;

public final class PlaylistBottomSheet extends BottomSheetDialogFragment {
    public static final int defaultIndex = 0;
    public PlaylistMenuBottomSheetBinding binding;
    /**
     * Set only from the "song" argument. onViewCreated reads its name with no null check, so the
     * sheet must be created with that argument.
     */
    public PlaylistWithSongs playlistWithSongs;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Read under the key "song"; a parcelable of another type fails the cast with
            // ClassCastException.
            Parcelable parcelable = requireArguments().getParcelable("song");
            this.playlistWithSongs = (PlaylistWithSongs) parcelable;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the returned root is added to the dialog by the
        // fragment framework.
        View view = getLayoutInflater().inflate(R.layout.playlist_menu_bottom_sheet, container, false);
        // i always holds the ID of the view being checked, so when a lookup fails the exception
        // names the first missing view. For example, with delete present but guidelineBottom
        // absent, the message names guidelineBottom.
        int i = R.id.delete;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.delete);
        if (textView != null) {
            i = R.id.guidelineBottom;
            // The guidelines and the image are only checked for presence and are not kept in the
            // binding.
            if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineBottom)) != null) {
                i = R.id.guidelineEnd;
                if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineEnd)) != null) {
                    i = R.id.guidelineStart;
                    if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineStart)) != null) {
                        i = R.id.guidelineTop;
                        if (((Guideline) ViewBindings.findChildViewById(view, R.id.guidelineTop)) != null) {
                            i = R.id.image;
                            if (((ShapeableImageView) ViewBindings.findChildViewById(view, R.id.image)) != null) {
                                i = R.id.playNext;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.playNext);
                                if (textView2 != null) {
                                    i = R.id.rename;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.rename);
                                    if (textView3 != null) {
                                        i = R.id.share;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.share);
                                        if (textView4 != null) {
                                            i = R.id.title;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                            if (textView5 != null) {
                                                i = R.id.view;
                                                View findChildView = ViewBindings.findChildViewById(view, R.id.view);
                                                if (findChildView != null) {
                                                    // Built only when all eleven lookups succeed. The
                                                    // root is cast to ConstraintLayout, so the layout's
                                                    // top element must be one.
                                                    PlaylistMenuBottomSheetBinding playlistMenuBottomSheetBinding = new PlaylistMenuBottomSheetBinding((ConstraintLayout) view, textView, textView2, textView3, textView4, textView5, findChildView);
                                                    this.binding = playlistMenuBottomSheetBinding;
                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                    return root;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns the ID kept in i
        // into a readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the sheet holds no views once they are destroyed; it is rebuilt if the view
        // is created again.
        this.binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PlaylistMenuBottomSheetBinding playlistMenuBottomSheetBinding = this.binding;
        PlaylistWithSongs playlistWithSongs = this.playlistWithSongs;
        // Runs after onCreateView, so binding is already set here.
        String playlistName = playlistWithSongs.playlistEntity.playlistName;
        playlistMenuBottomSheetBinding.title.setText(playlistName);
        // The int tells the listeners apart: playNext 0, share 1, rename 2 and delete 3.
        playlistMenuBottomSheetBinding.delete.setOnClickListener(new PlaylistOptionsClickListener(this, 3));
        playlistMenuBottomSheetBinding.playNext.setOnClickListener(new PlaylistOptionsClickListener(this, 0));
        playlistMenuBottomSheetBinding.rename.setOnClickListener(new PlaylistOptionsClickListener(this, 2));
        playlistMenuBottomSheetBinding.share.setOnClickListener(new PlaylistOptionsClickListener(this, 1));
    }
}
