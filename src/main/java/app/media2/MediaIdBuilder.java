package app.media2;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;

public final class MediaIdBuilder {

    public MediaDescriptionCompat.Builder holder = new MediaDescriptionCompat.Builder();
    public int index;

    public MediaIdBuilder(Context context) {
    }

    /**
     * Builds "category__|__id" and stores it as holder's media id. For example, j=42 and str="songs" give
     * "songs__|__42", and a null str gives "null__|__42".
     */
    public final void createMediaId(long j, String str) {
        String valueOf = String.valueOf(j);
        String[] categories = {str};
        StringBuilder sb = new StringBuilder();
        // There is only one category, so the "__/__" joiner is never appended. valueOf is never
        // null, so the id part is always added.
        for (int i = 0; i < 1; i++) {
            String category = categories[i];
            // the separators are reserved for the media id format
            if (category != null && (category.contains("__/__") || category.contains("__|__"))) {
                throw new IllegalArgumentException("Invalid category: " + categories[i]);
            }
            sb.append(categories[i]);
            if (i < categories.length - 1) {
                sb.append("__/__");
            }
        }
        if (valueOf != null) {
            sb.append("__|__");
            sb.append(valueOf);
        }

        String mediaId = sb.toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mediaId, "createMediaID(id.toString(), path)");
        if (holder != null) {
            holder.setMediaId(mediaId);
        }
    }
}
