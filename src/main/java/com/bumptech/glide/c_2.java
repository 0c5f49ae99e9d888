package com.bumptech.glide;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.viewbinding.ViewBindings;

/**
 * Small app helpers merged by the shrinker under this name: view lookup for the hand-kept
 * bindings, debug/error logging tagged with the caller's class, icon tinting.
 */
public final class c_2 {
    private c_2() {
    }

    /** The descendant of root with the given id, or null. */
    public static View o(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Debug log, tagged with the simple class name of the caller object. */
    public static void z(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    /** Error log, tagged with the simple class name of the caller object. */
    public static void A(Object caller, String message) {
        Log.e(tag(caller), message);
    }

    /** Tints an icon view with the given colour. */
    public static void N(View view, int color) {
        if (view instanceof ImageView) {
            ImageViewCompat.setImageTintList((ImageView) view, ColorStateList.valueOf(color));
        }
    }

    /** The main screen's navigation controller. */
    public static NavController p(FragmentActivity activity) {
        return utils.AppUtils.findNavController(activity);
    }

    private static String tag(Object caller) {
        if (caller == null) return "null";
        String name = caller.getClass().getSimpleName();
        return name.isEmpty() ? caller.getClass().getName() : name;
    }
}
