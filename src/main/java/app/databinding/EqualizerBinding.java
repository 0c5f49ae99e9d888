/*
 * Binds the equalizer screen layout and keeps its root background in step with a dark-theme flag.
 * The constructor collects 44 views by id and passes the knobs, switch, recycler view, five band
 * seek bars and their labels to EqualizerBaseBinding. It then queues a first rebind. setDarkTheme
 * records the flag and a dirty bit, and executeBindings later takes and clears the bits,
 * repainting the background only when the theme bit or the full-rebind bit is set.
 */
package app.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.utils.VerticalSeekBar;

import it.beppi.knoblibrary.Knob;

public final class EqualizerBinding extends EqualizerBaseBinding {
   /**
    * Each layout id maps to a slot in the array from mapBindings, and the constructor casts slots
    * by these numbers, so R.id.bass_seekbar at 38 becomes the first Knob argument; the table and
    * the casts must change together.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   /**
    * Bit 1 marks a dark-theme change and bit 2 a full rebind; the starting -1 is replaced when the
    * constructor calls invalidateAll.
    */
   public long dirtyFlags = -1L;
   public final ConstraintLayout rootLayout;

   static {
      VIEWS_WITH_IDS.put(R.id.btn_back, 1);
      VIEWS_WITH_IDS.put(R.id.tv_title, 2);
      VIEWS_WITH_IDS.put(R.id.equalizer_switch, 3);
      VIEWS_WITH_IDS.put(R.id.recycle_preset, 4);
      VIEWS_WITH_IDS.put(R.id.m1, 5);
      VIEWS_WITH_IDS.put(R.id.e1, 6);
      VIEWS_WITH_IDS.put(R.id.g_g_1, 7);
      VIEWS_WITH_IDS.put(R.id.tv_seekbar1, 8);
      VIEWS_WITH_IDS.put(R.id.g_g_2, 9);
      VIEWS_WITH_IDS.put(R.id.tv_seekbar2, 10);
      VIEWS_WITH_IDS.put(R.id.g_g_3, 11);
      VIEWS_WITH_IDS.put(R.id.tv_seekbar3, 12);
      VIEWS_WITH_IDS.put(R.id.g_g_4, 13);
      VIEWS_WITH_IDS.put(R.id.tv_seekbar4, 14);
      VIEWS_WITH_IDS.put(R.id.g_g_5, 15);
      VIEWS_WITH_IDS.put(R.id.tv_seekbar5, 16);
      VIEWS_WITH_IDS.put(R.id.c1, 17);
      VIEWS_WITH_IDS.put(R.id.g_1, 18);
      VIEWS_WITH_IDS.put(R.id.seekbar_cons_1, 19);
      VIEWS_WITH_IDS.put(R.id.tv_freq_one, 20);
      VIEWS_WITH_IDS.put(R.id.g_2, 21);
      VIEWS_WITH_IDS.put(R.id.seekbar_cons_2, 22);
      VIEWS_WITH_IDS.put(R.id.tv_freq_two, 23);
      VIEWS_WITH_IDS.put(R.id.g_3, 24);
      VIEWS_WITH_IDS.put(R.id.seekbar_cons_3, 25);
      VIEWS_WITH_IDS.put(R.id.tv_freq_three, 26);
      VIEWS_WITH_IDS.put(R.id.g_4, 27);
      VIEWS_WITH_IDS.put(R.id.seekbar_cons_4, 28);
      VIEWS_WITH_IDS.put(R.id.tv_freq_four, 29);
      VIEWS_WITH_IDS.put(R.id.g_5, 30);
      VIEWS_WITH_IDS.put(R.id.seekbar_cons_5, 31);
      VIEWS_WITH_IDS.put(R.id.tv_freq_five, 32);
      VIEWS_WITH_IDS.put(R.id.guideline_h1, 33);
      VIEWS_WITH_IDS.put(R.id.layout_enhancer, 34);
      VIEWS_WITH_IDS.put(R.id.tv_enhancer, 35);
      VIEWS_WITH_IDS.put(R.id.tv_reset, 36);
      VIEWS_WITH_IDS.put(R.id.layout_booster, 37);
      VIEWS_WITH_IDS.put(R.id.bass_seekbar, 38);
      VIEWS_WITH_IDS.put(R.id.loudness_seekbar, 39);
      VIEWS_WITH_IDS.put(R.id.virtualizer_seekbar, 40);
      VIEWS_WITH_IDS.put(R.id.tv_bass, 41);
      VIEWS_WITH_IDS.put(R.id.tv_loud, 42);
      VIEWS_WITH_IDS.put(R.id.tv_virtualizer, 43);
   }

   public EqualizerBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 44, null, VIEWS_WITH_IDS));
   }

   private EqualizerBinding(View view, Object[] bindings) {
      super(null, view, (Knob) bindings[38], (AppCompatImageView) bindings[1], (SwitchCompat) bindings[3],
            (Knob) bindings[39], (RecyclerView) bindings[4], (VerticalSeekBar) bindings[19],
            (VerticalSeekBar) bindings[22], (VerticalSeekBar) bindings[25], (VerticalSeekBar) bindings[28],
            (VerticalSeekBar) bindings[31], (TextView) bindings[32], (TextView) bindings[29],
            (TextView) bindings[20], (TextView) bindings[26], (TextView) bindings[23], (TextView) bindings[36],
            (TextView) bindings[8], (TextView) bindings[10], (TextView) bindings[12], (TextView) bindings[14],
            (TextView) bindings[16], (Knob) bindings[40]);
      rootLayout = (ConstraintLayout) bindings[0];
      rootLayout.setTag(null);
      // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
      // that view later.
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      // Snapshot and clear under the lock, so a bit set by setDarkTheme after this point survives
      // for the next pass instead of being wiped.
      synchronized (this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }
      boolean darkMode = this.darkMode;
      // Masks bits 1 and 2: after invalidateAll the flags are 2, and after setDarkTheme they
      // include 1, so either way the result is non-zero and the background is recomputed.
      long darkModeChanged = dirtyFlags & 3L;
      int backgroundColor;
      if (darkModeChanged != 0L) {
         if (darkModeChanged != 0L) {
            dirtyFlags |= darkMode ? 8L : 4L;
         }
         ConstraintLayout layout;
         int colorRes;
         if (darkMode) {
            layout = rootLayout;
            colorRes = R.color.colorGradientStartBlack;
         } else {
            layout = rootLayout;
            colorRes = R.color.md_white_1000;
         }
         // getColorFromResource reads the color through the root view's context; darkMode true
         // gives colorGradientStartBlack, otherwise md_white_1000.
         backgroundColor = ViewDataBinding.getColorFromResource(layout, colorRes);
      } else {
         // Not applied: with no theme or rebind bit, the background below is left untouched.
         backgroundColor = 0;
      }
      if ((dirtyFlags & 3L) != 0L) {
         rootLayout.setBackground(new ColorDrawable(backgroundColor));
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized (this) {
         // Assigns rather than ORs the full-rebind bit, dropping any pending theme bit; the full
         // rebind still repaints from the current darkMode.
         dirtyFlags = 2L;
      }
      requestRebind();
   }

   @Override
   public final void setDarkTheme(boolean darkTheme) {
      // The field is written before the bit, so the pass that requestRebind triggers reads the new
      // value.
      this.darkMode = darkTheme;
      synchronized (this) {
         dirtyFlags |= 1L;
      }
      notifyChange();
      requestRebind();
   }
}
