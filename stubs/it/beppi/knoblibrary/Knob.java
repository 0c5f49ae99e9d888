package it.beppi.knoblibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.gesture.TouchDispatcher;

/**
 * Stand-in for the rotary knob widget of it.beppi:knoblibrary (not served here), with the members
 * the equalizer uses: a state from 0 to p - 1, a listener for state changes, a knob drawable and
 * the marker colour of the selected state. Its touches go through the library's own touch code,
 * app.gesture.TouchDispatcher, which reads and calls the members below under the library's shrunk
 * names: a circular drag turns the knob to the state under the finger, a tap advances it by one.
 */
public class Knob extends View {

    /** Called with the new state whenever the state changes. */
    public interface OnStateChanged {
        void onState(int state);
    }

    /** Enabled; set with setEnabled. */
    public boolean D = true;
    /** Swipe mode: 0 off, 1 vertical, 2 horizontal, 3 both axes, 4 circular. */
    public int O = 4;
    /** Animate state changes (this stand-in draws at once). */
    public boolean G;
    /** Pixels a drag moves per step in the vertical and horizontal modes. */
    public int P = 10;
    /** Start point of the current drag step. */
    public int Q, R;
    /** The current touch has moved the knob, so lifting it is no click. */
    public boolean S;
    /** State being set, and the state in effect. */
    public int E, F;
    /** Free rotation: a circular drag may jump straight between the first and the last state. */
    public boolean T;
    /** The states' arc in degrees, clockwise from the top. */
    public float U = -135f, V = 135f;
    /** Number of states. */
    public int p = 51;
    /** Centre of the knob in view coordinates. */
    public int s0, t0;
    /** State before the current circular move. */
    public int w0;
    public OnStateChanged z0;

    private Drawable knobDrawable;
    private int selectedStateMarkerColor = 0xFFFFFFFF;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Knob(Context context) {
        this(context, null);
    }

    public Knob(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Knob(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnTouchListener(new TouchDispatcher(this, 2));
    }

    /** Angle in radians brought into 0 to 2 pi. */
    public static double f(double angle) {
        double full = 2 * Math.PI;
        return ((angle % full) + full) % full;
    }

    /** Brings E into range and puts it in effect. */
    public void a() {
        E = Math.max(0, Math.min(p - 1, E));
        F = E;
    }

    /** Click: one state on, back to 0 after the last. */
    public void c(View view) {
        turnTo((F + 1) % p);
    }

    /** One state down. */
    public void d(boolean animate) {
        turnTo(F - 1);
    }

    /** One state up. */
    public void e(boolean animate) {
        turnTo(F + 1);
    }

    /** Shows the state in effect. */
    public void g(boolean animate) {
        invalidate();
    }

    private void turnTo(int state) {
        int before = F;
        E = state;
        a();
        if (F != before && z0 != null) {
            z0.onState(F);
        }
        g(G);
    }

    public int getState() {
        return F;
    }

    public void setState(int state) {
        turnTo(state);
    }

    public void setOnStateChanged(OnStateChanged onStateChanged) {
        this.z0 = onStateChanged;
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
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        D = enabled;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        s0 = w / 2;
        t0 = h / 2;
    }

    /** Takes the touches that TouchDispatcher leaves (the finger going down), so the drag reaches it. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return isEnabled();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        if (knobDrawable != null) {
            knobDrawable.setBounds(0, 0, w, h);
            knobDrawable.draw(canvas);
        }
        // marker of the state in effect on the arc from U to V
        float cx = w / 2f, cy = h / 2f, r = Math.min(w, h) * 0.4f;
        double angle = Math.toRadians(U - 90 + (V - U) * F / Math.max(1, p - 1));
        paint.setColor(selectedStateMarkerColor);
        canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), Math.max(2f, r / 8f), paint);
    }
}
