/*
 * Binds the delete-confirmation dialog layout. It finds the dialog's views by id and hands the
 * root, cancel and delete views to DialogBaseBinding. It has no bound variables, so a rebind only
 * clears its dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.gartanex.musicplayer.musicapps.music.R;

public final class DeleteDialogBinding extends DialogBaseBinding {
   /**
    * Maps each layout view id to its slot in the six-entry array from mapBindings; slot 0 is the
    * root, and only slots 0, 3 and 4 are passed on to the base class.
    */
   public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      VIEWS_WITH_IDS.put(R.id.iv_dialog_icon, 1);
      VIEWS_WITH_IDS.put(R.id.tv_message, 2);
      VIEWS_WITH_IDS.put(R.id.cancel, 3);
      VIEWS_WITH_IDS.put(R.id.delete, 4);
      VIEWS_WITH_IDS.put(R.id.guideline2, 5);
   }

   public DeleteDialogBinding(View view) {
      this(view, ViewDataBinding.mapBindings(null, view, 6, null, VIEWS_WITH_IDS));
   }

   private DeleteDialogBinding(View view, Object[] bindings) {
      super(null, view, (MaterialTextView) bindings[3], (MaterialTextView) bindings[4],
            (ConstraintLayout) bindings[0]);
      rootLayout.setTag(null);
      view.setTag(R.id.dataBinding, this);
      invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // With no variables to push, executing only marks the binding clean, so hasPendingBindings
      // turns false until the next invalidateAll.
      synchronized (this) {
         dirtyFlags = 0L;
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
         dirtyFlags = 1L;
      }
      requestRebind();
   }
}
