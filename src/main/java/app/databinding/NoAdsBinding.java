/*
 * Binds a static screen with a header image, a title and audio and video buttons, with no bound
 * variables. executeBindings only clears the pending flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.R;

public final class NoAdsBinding extends BaseTwoLayoutBinding {
  /**
   * Slot numbers for mapBindings; slot 0 is the tagged ConstraintLayout root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.iv_header_image, 1);
    sViewsWithIds.put(R.id.tvTitle, 2);
    sViewsWithIds.put(R.id.layout_but_no_ads, 3);
    sViewsWithIds.put(R.id.btn_video_no_ad, 4);
    sViewsWithIds.put(R.id.btn_audio_no_ad, 5);
  }

  public long dirtyFlags = -1L;

  public NoAdsBinding(final View root) {
    this(root, ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds));
  }

  private NoAdsBinding(final View root, final Object[] bindings) {
    // Passes slot 5 (audio button), slot 4 (video button) and slot 1 (header image) to
    // BaseTwoLayoutBinding in that order.
    super(null, root, (LinearLayout) bindings[5], (LinearLayout) bindings[4], (ImageView) bindings[1]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    // Setting 0x1 keeps hasPendingBindings true until the next executeBindings.
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    super.requestRebind();
  }
}
