/*
 * Binding for the video details screen. It finds its ten views itself through mapBindings instead
 * of taking them from a base class. It uses three dirty bits: 0x1 from setIsDark, 0x2 from
 * setVideo and 0x4 from invalidateAll. executeBindings fills the texts and thumbnail when a bit in
 * mask 6 is set and applies the text colour when a bit in mask 5 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.media3.MediaUtils;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.videos.helpers.dataModels.VideoItem;

/**
 * Binding of fragment_video_details: the thumbnail box (videoContainer) with the video's
 * thumbnail, and one text per detail, all filled from video. isDark switches the texts to white.
 */
public final class FragmentVideoDetailsBinding extends DataBindingBase {
    /**
     * Slots 1 to 10 map to the fields assigned in the private constructor; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * All bits start set, so the binding counts as pending until the first pass.
     */
    public long mDirtyFlags = -1;

    public final AppCompatImageView btnBack;
    public final FrameLayout videoContainer;
    public final ImageView thumbnail;
    public final TextView tvName;
    public final TextView tvSize;
    public final TextView tvResolution;
    public final TextView tvDuration;
    public final TextView tvDateAdded;
    public final TextView tvFormat;
    public final TextView tvPath;

    protected Boolean mIsDark;
    protected VideoItem mVideo;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_back, 1);
        sViewsWithIds.put(R.id.video_container, 2);
        sViewsWithIds.put(R.id.iv_thumbnail, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.tv_size, 5);
        sViewsWithIds.put(R.id.tv_resolution, 6);
        sViewsWithIds.put(R.id.tv_duration, 7);
        sViewsWithIds.put(R.id.tv_date_added, 8);
        sViewsWithIds.put(R.id.tv_format, 9);
        sViewsWithIds.put(R.id.tv_path, 10);
    }

    public FragmentVideoDetailsBinding(View view) {
        // 11 is one more than the highest slot (10).
        this(view, ViewDataBinding.mapBindings(null, view, 11, null, sViewsWithIds));
    }

    private FragmentVideoDetailsBinding(View view, Object[] bindings) {
        // Passes 0 as the last argument to DataBindingBase, as the other bases in this package do.
        super(null, view, 0);
        this.btnBack = (AppCompatImageView) bindings[1];
        this.videoContainer = (FrameLayout) bindings[2];
        this.thumbnail = (ImageView) bindings[3];
        this.tvName = (TextView) bindings[4];
        this.tvSize = (TextView) bindings[5];
        this.tvResolution = (TextView) bindings[6];
        this.tvDuration = (TextView) bindings[7];
        this.tvDateAdded = (TextView) bindings[8];
        this.tvFormat = (TextView) bindings[9];
        this.tvPath = (TextView) bindings[10];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets data-binding lookups on the root view find this instance.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public Boolean getIsDark() {
        return mIsDark;
    }

    /**
     * Sets bit 0x1, which only the colour block in executeBindings reacts to.
     */
    public void setIsDark(Boolean isDark) {
        this.mIsDark = isDark;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    public VideoItem getVideo() {
        return mVideo;
    }

    /**
     * Sets bit 0x2, which only the text and thumbnail block reacts to.
     */
    public void setVideo(VideoItem video) {
        this.mVideo = video;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VideoItem video = mVideo;
        // Mask 6 is 0x2 or 0x4. A null video sets all seven texts to null.
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(tvName, video != null ? video.getVideoName() : null);
            TextViewBindingAdapter.setText(tvSize, video != null ? video.getVideoSizeTitle() : null);
            TextViewBindingAdapter.setText(tvResolution, video != null ? video.getVideoResolution() : null);
            TextViewBindingAdapter.setText(tvDuration, video != null ? video.getVideoDurationTitle() : null);
            TextViewBindingAdapter.setText(tvDateAdded, video != null ? video.getVideoDateAddedTitle() : null);
            TextViewBindingAdapter.setText(tvFormat, video != null ? video.getVideoExtension() : null);
            TextViewBindingAdapter.setText(tvPath, video != null ? video.getVideoPath() : null);
            // The thumbnail is loaded only for a non-null video, so clearing the video leaves the
            // previous thumbnail on screen. It is loaded from the same path shown in tvPath.
            if (video != null) {
                MediaUtils.loadVideoThumbnail(thumbnail, video.getVideoPath());
            }
        }
        if ((dirtyFlags & 5L) != 0) {
            // The default is the reverse of the song details binding: Boolean.TRUE.equals treats a
            // null isDark as false, which picks binding_text_on_light. Only TRUE picks
            // binding_text_on_dark.
            int color = getColorFromResource(tvName, Boolean.TRUE.equals(mIsDark)
                    ? R.color.binding_text_on_dark : R.color.binding_text_on_light);
            // All seven detail texts get the same colour; btnBack and the thumbnail are left as
            // they are.
            tvName.setTextColor(color);
            tvSize.setTextColor(color);
            tvResolution.setTextColor(color);
            tvDuration.setTextColor(color);
            tvDateAdded.setTextColor(color);
            tvFormat.setTextColor(color);
            tvPath.setTextColor(color);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 falls inside both masks, 6 and 5, so after invalidation one pass refreshes the
            // texts, the thumbnail and the colours.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }
}
