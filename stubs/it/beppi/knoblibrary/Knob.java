package it.beppi.knoblibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the rotary knob widget of it.beppi:knoblibrary (not served here), with the members
 * the equalizer uses: a state from 0 to numberOfStates - 1, a listener for state changes, a knob
 * drawable and the marker colour of the selected state. A tap advances the state by one.
 */
public class Knob extends View {

    /** Called with the new state whenever the state changes. */
    public interface OnStateChanged {
        void onState(int state);
    }

    private int state;
    private int numberOfStates = 51;
    private OnStateChanged onStateChanged;
    private Drawable knobDrawable;
    private int selectedStateMarkerColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Knob(Context context) {
        super(context);
    }

    public Knob(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Knob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        int clamped = Math.max(0, Math.min(numberOfStates - 1, state));
        boolean changed = clamped != this.state;
        this.state = clamped;
        invalidate();
        if (changed && onStateChanged != null) {
            onStateChanged.onState(clamped);
        }
    }

    public int getNumberOfStates() {
        return numberOfStates;
    }

    public void setNumberOfStates(int numberOfStates) {
        this.numberOfStates = Math.max(1, numberOfStates);
        setState(state);
    }

    public void setOnStateChanged(OnStateChanged onStateChanged) {
        this.onStateChanged = onStateChanged;
    }

    public void setKnobDrawable(Drawable drawable) {
        this.knobDrawable = drawable;
        invalidate();
    }

    public int getSelectedStateMarkerColor() {
        return selectedStateMarkerColor;
    }

    public void setSelectedStateMarkerColor(int color) {
        this.selectedStateMarkerColor = color;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setState((state + 1) % numberOfStates);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (knobDrawable != null) {
            knobDrawable.setBounds(0, 0, w, h);
            knobDrawable.draw(canvas);
        }
        // marker of the current state on a 270 degree arc
        float cx = w / 2f, cy = h / 2f, r = Math.min(w, h) * 0.4f;
        double angle = Math.toRadians(135 + 270.0 * state / Math.max(1, numberOfStates - 1));
        paint.setColor(selectedStateMarkerColor);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), Math.max(2f, r / 8f), paint);
    }
}
