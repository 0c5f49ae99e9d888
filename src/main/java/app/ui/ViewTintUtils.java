package app.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.view.ViewCompat;
import androidx.core.widget.TextViewCompat;

/** Drawable and tint helpers the binding classes use. */
public final class ViewTintUtils {
    private ViewTintUtils() {
    }

    /** The drawable of a resource id, vector drawables included. */
    public static Drawable getDrawable(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    /** The drawable of a resource id, as a mutable copy so that a tint set on it stays local. */
    public static Drawable getTintedDrawable(Context context, int resId) {
        Drawable drawable = AppCompatResources.getDrawable(context, resId);
        return drawable == null ? null : drawable.mutate();
    }

    /** Tints the compound drawables (the icon) of a text view with a colour. */
    public static void applyTint(TextView textView, int color) {
        TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(color));
    }

    /** Tints a view's background with a colour. */
    public static void setBackgroundTintColor(View view, int color) {
        ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(color));
    }
}
