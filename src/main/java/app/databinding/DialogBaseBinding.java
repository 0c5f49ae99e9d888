/*
 * Holds the cancel view, delete view and root layout that a dialog binding found, as final fields
 * set once in the constructor, so callers reach them without searching the view tree again.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class DialogBaseBinding extends DataBindingBase {
   public final MaterialTextView cancelButton;
   public final MaterialTextView deleteButton;
   public final ConstraintLayout rootLayout;

   public DialogBaseBinding(Object bindingComponent, View root, MaterialTextView cancelButton,
         MaterialTextView deleteButton, ConstraintLayout rootLayout) {
      super(bindingComponent, root, 0);
      this.cancelButton = cancelButton;
      this.deleteButton = deleteButton;
      this.rootLayout = rootLayout;
   }
}
