package app.common;

import android.text.InputFilter;
import android.text.Spanned;

public final class NumberRangeFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        try {
            // Builds the text as it would be after the edit, putting the inserted text at the
            // cursor in place of any replaced range. For example, "12" plus "0" gives 120.
            int parseInt = Integer.parseInt("" + spanned.subSequence(0, i3)
                    + charSequence.subSequence(i, i2) + spanned.subSequence(i4, spanned.length()));

            boolean notInRange = parseInt < 0 || parseInt > 120;
            // null keeps the edit and "" drops it. 0 to 120 inclusive is accepted.
            if (!notInRange) {
                return null;
            } else {
                return "";
            }
        } catch (NumberFormatException numberFormatException) {
            numberFormatException.printStackTrace();
        }

        return "";
    }
}
