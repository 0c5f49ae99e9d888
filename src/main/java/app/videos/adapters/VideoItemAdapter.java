/*
 * Diffing list adapter for videos whose layout is fixed for each instance: layoutMode 0 inflates
 * item_videos_grid, and any other value inflates item_videos_list. Both layouts are held in
 * GridBindingHolder. onBindViewHolder chooses how to fill a row by the type of its binding: the
 * grid binding has its video field written directly and then gets position and handler, while the
 * list binding uses setters. listener is read at bind time.
 */
package app.videos.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

import app.databinding.VideoItemBindingBase;
import app.databinding.VideoGridItemBinding;
import app.databinding.VideoSelectionBindingBase;
import app.dialogs.NullChecks;
import app.ui.adapters.MultiTypeDiffCallback;
import app.video.listeners.VideoClickListener;
import androidx.viewbinding.ViewBinding;

public final class VideoItemAdapter extends ListAdapter {

    /**
     * Read only in onCreateViewHolder, so every row of one adapter uses the same layout.
     */
    public final int layoutMode;
    public VideoClickListener listener;

    public static final MultiTypeDiffCallback DIFF_CALLBACK = new MultiTypeDiffCallback(10);

    public VideoItemAdapter(int layoutMode){
        super(DIFF_CALLBACK);
        this.layoutMode = layoutMode;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        NullChecks.checkNotNull(holder, "holder");
        Object item = getItem(position);
        VideoItem video = (VideoItem)item;
        // Every holder is a GridBindingHolder whatever the layout, so this cast holds for rows
        // that this adapter created.
        ViewBinding binding = ((GridBindingHolder) holder).binding;
        // The grid type is checked first; a binding of neither type is left unfilled.
        if(binding instanceof VideoItemBindingBase){
            // grid item setter written out: store the video, mark it dirty and rebind
            VideoGridItemBinding gridBinding = (VideoGridItemBinding) binding;
            gridBinding.video = video;
            synchronized (gridBinding) {
                // The flag is set under the binding's lock, so a concurrent update of its dirty
                // flags is not lost.
                gridBinding.dirtyFlags |= 1L;
            }
            // Observers are told of the change first, then a rebind is scheduled so that the new
            // video reaches the views.
            gridBinding.notifyChange();
            gridBinding.requestRebind();
            ((VideoItemBindingBase) binding).setPosition(position);
            ((VideoItemBindingBase) binding).setHandler(listener);
        }else if(binding instanceof VideoSelectionBindingBase){
            ((VideoSelectionBindingBase) binding).setVideo(video);
            ((VideoSelectionBindingBase) binding).setPosition(position);
            ((VideoSelectionBindingBase) binding).setHandler(listener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        NullChecks.checkNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        GridBindingHolder holder;
        // Example: an adapter built with layoutMode 0 inflates the grid layout, while one built
        // with 1 or -1 inflates the list layout.
        if(layoutMode == 0) {
            ViewDataBinding root = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_videos_grid, parent, false);
            VideoItemBindingBase binding = (VideoItemBindingBase) root;
            holder = new GridBindingHolder(binding);
        }else{
            ViewDataBinding root = androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.item_videos_list, parent, false);
            VideoSelectionBindingBase binding = (VideoSelectionBindingBase) root;
            holder = new GridBindingHolder(binding);
        }

        return holder;
    }
}
