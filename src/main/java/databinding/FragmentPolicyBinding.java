package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.databinding.DataBindingBase;

/**
 * Base of the privacy screen (fragment_policy): the back arrow, the privacy-policy row
 * (layoutOne) and the second row (layoutTwo). showPolicyPage says whether the policy row shows.
 */
public abstract class FragmentPolicyBinding extends DataBindingBase {
    public final ImageView backArrow;
    public final LinearLayout layoutOne;
    public final LinearLayout layoutTwo;

    protected Boolean mShowPolicyPage;

    protected FragmentPolicyBinding(Object bindingComponent, View root, ImageView backArrow,
            LinearLayout layoutOne, LinearLayout layoutTwo) {
        super(bindingComponent, root, 0);
        this.backArrow = backArrow;
        this.layoutOne = layoutOne;
        this.layoutTwo = layoutTwo;
    }

    public Boolean getShowPolicyPage() {
        return mShowPolicyPage;
    }

    public abstract void setShowPolicyPage(Boolean showPolicyPage);
}
