/*
 * View-binding holder for a header item: a title text, four divider views and the root ViewGroup,
 * all stored in the constructor and returned unchanged.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemHeaderBinding implements ViewBinding {

    public final ViewGroup root;

    public final MaterialTextView titleText;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    /**
     * titleText comes from the third argument. The second text view and variant are accepted but
     * not stored in any field.
     */
    public ItemHeaderBinding(ViewGroup viewGroup, MaterialTextView otherTextView, MaterialTextView materialTextView, View firstDivider, View secondDivider, View thirdDivider, View fourthDivider, int variant) {
        this.root = viewGroup;
        this.titleText = materialTextView;
        this.divider1 = firstDivider;
        this.divider2 = secondDivider;
        this.divider3 = thirdDivider;
        this.divider4 = fourthDivider;
    }

    @Override
    public ViewGroup getRoot() {
        return root;
    }
}
