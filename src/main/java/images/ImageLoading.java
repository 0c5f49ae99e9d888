package images;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Image binding adapter of the sort rows: loads a drawable resource into the icon. */
public final class ImageLoading {
    private ImageLoading() {
    }

    public static void loadResourceImage(ImageView imageView, int resId) {
        Glide.with(imageView).load(resId).into(imageView);
    }
}
