/*
 * Shows one feature entry in a single TextView: its text, a start icon, a tint colour, and a text
 * colour chosen by the dark-theme flag. invalidateAll stores dirty bits under a lock and asks for
 * a rebind. executeBindings copies and clears those bits, reads the public feature field from
 * FeatureItemBindingBase and writes its values to featureText. Writing feature runs no code, so a
 * new value shows only after a later pass with bit 1 or 2 set, which invalidateAll supplies.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import androidx.core.content.ContextCompat;
import com.gartanex.musicplayer.musicapps.music.R;
import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.FeatureModel;
import app.ui.ViewTintUtils;

public final class FeatureItemBinding extends FeatureItemBindingBase {

    /**
     * Every bit starts set; the constructor's invalidateAll then replaces them all with 2.
     */
    public long dirtyFlags = ~0L;

    public FeatureItemBinding(View view) {
        // With no id table, mapBindings fills its single slot from the view tree, and slot 0
        // becomes featureText, so the view found there must be a TextView or the cast throws.
        super(null, view,
                ((TextView) ViewDataBinding.mapBindings(null, view, 1, null, null)[0])
        );

        featureText.setTag(null);

        // Stores this binding on the root view under R.id.dataBinding, so code holding the view
        // can find it again.
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long localDirtyFlags;
        // The flags are copied and cleared under the same lock as invalidateAll and
        // hasPendingBindings, so bits set while this pass runs stay in the field for the next pass
        // instead of being wiped.
        synchronized (this) {
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        FeatureModel localFeature;

        localFeature = feature;

        String localFeatureFeature = null;
        int localDarkThemBoolean = 0;
        int localFeatureColor = 0;
        int localFeatureImage = 0;
        int androidxDatabindingViewDataBindingSafeUnboxFeatureBoolean0TextViewAndroidColorRes0R0ColorPremiumTextColorAndroidxDatabindingViewDataBindingSafeUnboxFeatureBoolean0TextViewAndroidColorRes0R0ColorMd_white_1000 = 0;

        // Mask 3 covers bits 1 and 2, and either one means the feature must be read again.
        if ((localDirtyFlags & 3) != 0) {



                // With a null feature the text is null and darkThem counts as false, giving white
                // text. Image and colour stay 0; colour is passed on as is and image 0 sets no icon.
                if (localFeature != null) {
                    // read feature.feature
                    localFeatureFeature = localFeature.getFeature();
                    // read feature.darkThem
                    localDarkThemBoolean = (localFeature.getDarkThem()) ? 1 : 0;
                    // read feature.color
                    localFeatureColor = localFeature.getColor();
                    // read feature.image
                    localFeatureImage = localFeature.getImage();
                }

            if ((localDirtyFlags & 3) != 0) {
                        if (localDarkThemBoolean != 0) {
                                // Records in the local copy which colour branch applies: 8 for
                                // dark theme, 4 otherwise.
                                localDirtyFlags |= 8;
                        } else {
                                localDirtyFlags |= 4;
                        }
            }

                // read feature.darkThem ? @color/premium_text_color : @color/md_white_1000
                androidxDatabindingViewDataBindingSafeUnboxFeatureBoolean0TextViewAndroidColorRes0R0ColorPremiumTextColorAndroidxDatabindingViewDataBindingSafeUnboxFeatureBoolean0TextViewAndroidColorRes0R0ColorMd_white_1000 = ((localDarkThemBoolean != 0) ? (ViewDataBinding.getColorFromResource(featureText, R.color.premium_text_color)) : (ViewDataBinding.getColorFromResource(featureText, R.color.md_white_1000)));
        }
        if ((localDirtyFlags & 3) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.featureText, localFeatureFeature);
            // Example: darkThem true resolves R.color.premium_text_color against featureText's
            // context, while false or a null feature resolves R.color.md_white_1000.
            this.featureText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxFeatureBoolean0TextViewAndroidColorRes0R0ColorPremiumTextColorAndroidxDatabindingViewDataBindingSafeUnboxFeatureBoolean0TextViewAndroidColorRes0R0ColorMd_white_1000);
            {
                // feature icon at the start of the text
                Context context = this.featureText.getContext();
                // An image of 0 passes null, which also removes a start icon left by an earlier
                // bind; top, end and bottom are cleared on every pass.
                this.featureText.setCompoundDrawablesRelativeWithIntrinsicBounds(localFeatureImage != 0 ? ContextCompat.getDrawable(context, localFeatureImage) : null, null, null, null);
            }
            ViewTintUtils.applyTint(this.featureText, localFeatureColor);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }


    @Override
    public final void invalidateAll() {

        synchronized (this) {
                    // This assigns rather than ORs, so any other pending bits are replaced by bit
                    // 2 alone.
                    dirtyFlags = 2;
        }


        requestRebind();
    }
}
