/*
 * Abstract holder for a country row: a container, flag image, check image and name text, plus the
 * CountryModel the row shows.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gartanex.musicplayer.musicapps.music.audios.helpers.models.CountryModel;

public abstract class CountryItemBaseBinding extends DataBindingBase {
    /**
     * The only non-final field; the concrete binding reads it in executeBindings to fill the flag,
     * name and check mark.
     */
    public CountryModel country;
    public final ImageView checkImage;
    public final ImageView flagImage;
    public final TextView nameText;
    public final ConstraintLayout container;

    /**
     * Parameter order is container, flag, check, name, which differs from the field declaration
     * order.
     */
    public CountryItemBaseBinding(final Object o, final View view, final ConstraintLayout root, final ImageView flagImage, final ImageView checkImage, final TextView nameText) {
        super(o, view, 0);
        this.container = root;
        this.flagImage = flagImage;
        this.checkImage = checkImage;
        this.nameText = nameText;
    }
}
