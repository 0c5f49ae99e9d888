package app.media;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;

/** Text helpers of the song details dialog. */
public final class MediaHelpers {

    /** "Label: value" with the label (a string resource) in bold, e.g. "<b>Album:</b> Unknown". */
    public static CharSequence makeBoldLabel(Context context, int labelRes, String value) {
        SpannableStringBuilder text = new SpannableStringBuilder(context.getString(labelRes) + ": ");
        text.setSpan(new StyleSpan(Typeface.BOLD), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text.append(String.valueOf(value));
    }
}
