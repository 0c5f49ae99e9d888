/*
 * Gives ViewGroup subclasses a divider line: a stroke Paint whose width comes from the
 * md_divider_height dimension, a matching pixel height, and a drawDivider flag that forces a
 * redraw when changed.
 */
package app.ui.divider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.gartanex.musicplayer.musicapps.music.R;

import app.dialogs.NullChecks;

import app.material.AppDialog;

public abstract class DividerView extends ViewGroup {
    public boolean drawDivider;
    public final int dividerHeight;
    public final Paint dividerPaint;

    public DividerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dividerPaint = new Paint();
        NullChecks.checkParameterIsNotNull(context, "context");
        Resources res = getContext().getResources();
        // Rounded to whole pixels for layout, whereas the stroke width below keeps the unrounded
        // float from getDimension.
        dividerHeight = res.getDimensionPixelSize(R.dimen.md_divider_height);
        // ViewGroup skips onDraw by default; clearing this flag lets subclasses draw the divider.
        setWillNotDraw(false);

        dividerPaint.setStyle(Paint.Style.STROKE);
        dividerPaint.setStrokeWidth(
                context.getResources().getDimension(R.dimen.md_divider_height));
        // Anti-aliasing smooths the edges of the thin stroke.
        dividerPaint.setAntiAlias(true);
    }

    @NonNull
    public final Paint getDividerPaint() {
        Paint paint = this.dividerPaint;
        paint.setColor(getDividerColor());
        return paint;
    }

    private final int getDividerColor() {
        NullChecks.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public final AppDialog getDialog() {
        NullChecks.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public final void setDialog(@NonNull AppDialog dialog) {
        NullChecks.checkParameterIsNotNull(dialog, "<set-?>");
    }

    public final int getDividerHeight() {
        return this.dividerHeight;
    }

    public final boolean getDrawDivider() {
        return this.drawDivider;
    }

    public final void setDrawDivider(boolean drawDivider) {
        // invalidate schedules a redraw, so toggling the flag takes effect on the next frame.
        this.drawDivider = drawDivider;
        this.invalidate();
    }

}
