/*
 * Holds the TextView and the feature model that FeatureItemBinding reads when it binds; the view
 * is fixed at construction, while feature is a plain public field read only at bind time.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.FeatureModel;

public abstract class FeatureItemBindingBase extends DataBindingBase {

    public FeatureModel feature;

    public FeatureItemBindingBase(Object _bindingComponent, View _root, TextView featureText) {
        super(_bindingComponent, _root, 0
        );
        this.featureText = featureText;
    }

    public final TextView featureText;

}
