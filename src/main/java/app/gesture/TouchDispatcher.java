/*
 * Routes touch events either to a GestureDetector (mode 0) or to a Knob (any other mode). For a
 * knob, its O value picks the drag rule. The linear rules compare the pointer with the position
 * saved when the last step fired and fire once the move exceeds P, while the circular rule maps
 * the pointer angle to a step index. A down followed by an up with no step in between is passed to
 * knob.c.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import it.beppi.knoblibrary.Knob;

import app.dialogs.NullChecks;

public final class TouchDispatcher implements View.OnTouchListener {

    /**
     * Fixed at construction; it decides on every touch whether target is cast to GestureDetector
     * or to Knob.
     */
    public final int mode;
    public final Object target;

    // mode 0: fling gestures, any other mode: knob
    public TouchDispatcher(Object target, int mode) {
        // target must match mode, a GestureDetector for 0 and a Knob otherwise, or the first touch
        // fails with a ClassCastException.
        this.mode = mode;
        this.target = target;
    }

    public TouchDispatcher(Context context) {
        this.mode = 0;
        this.target = new GestureDetector(context, new MusicFlingListener());
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int mode = this.mode;
        boolean result = true;
        switch (mode) {
            case 0: {
                NullChecks.checkNotNullParameter(v, "v");
                NullChecks.checkNotNullParameter(event, "event");
                boolean z;
                try {
                    z = ((GestureDetector) target).onTouchEvent(event);
                } catch (Exception e) {
                    z = false;
                }
                result = z;
                break;
            }
            default: {
                Knob knob = (Knob) target;
                // When knob.D is false, every event is declined before any mode logic runs.
                if (!knob.D) return false;
                // knob.O: 0 no swipe, 1 vertical, 2 horizontal, 3 both axes, 4 circular
                if (knob.O == 0) {
                    // In this mode each event, whatever its action, calls knob.e(knob.G) and is
                    // reported as not consumed.
                    knob.e(knob.G);
                    result = false;
                } else {
                    int action = event.getAction();
                    if (knob.O == 1) {
                        int y = (int) event.getY();
                        // The down records the starting y and clears S, which the up branch later
                        // reads to tell a tap from a drag.
                        if (action == MotionEvent.ACTION_DOWN) {
                            knob.R = y;
                            knob.S = false;
                            ViewParent parent = knob.getParent();
                            if (parent != null) {
                                // Keeps ancestor views from intercepting the rest of this gesture.
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            // Returning false lets the view's own onTouchEvent see the down; later
                            // events of the gesture arrive only if the view consumes the down
                            // there.
                            result = false;
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            // Example with P = 10 and R = 100: y = 115 is 15 past R, so R becomes
                            // 115 and knob.d fires; y = 108 then differs by 7, and nothing fires.
                            if (y - knob.R > knob.P) {
                                knob.R = y;
                                knob.S = true;
                                knob.d(knob.G);
                            } else if (knob.R - y > knob.P) {
                                knob.R = y;
                                knob.S = true;
                                knob.e(knob.G);
                            } else {
                                // Moves that stay within P of the stored y change nothing and are
                                // reported as unconsumed.
                                result = false;
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            // Only an up with no step since the down calls knob.c; the up is
                            // reported as consumed either way.
                            if (!knob.S) knob.c(v);
                        } else {
                            result = false;
                        }
                    } else if (knob.O == 2) {
                        int x = (int) event.getX();
                        if (action == MotionEvent.ACTION_DOWN) {
                            knob.Q = x;
                            knob.S = false;
                            ViewParent parent = knob.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            result = false;
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            // The directions mirror the vertical case: a rightward move past P
                            // calls knob.e and a leftward one calls knob.d.
                            if (x - knob.Q > knob.P) {
                                knob.Q = x;
                                knob.S = true;
                                knob.e(knob.G);
                            } else if (knob.Q - x > knob.P) {
                                knob.Q = x;
                                knob.S = true;
                                knob.d(knob.G);
                            } else {
                                result = false;
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (!knob.S) knob.c(v);
                        } else {
                            result = false;
                        }
                    } else if (knob.O == 3) {
                        float touchX = event.getX();
                        float touchY = event.getY();
                        int x = (int) touchX;
                        int y = (int) touchY;
                        if (action == MotionEvent.ACTION_DOWN) {
                            knob.Q = x;
                            knob.R = y;
                            knob.S = false;
                            ViewParent parent = knob.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            result = false;
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            // Rightward or upward movement is checked first, so a drag that goes
                            // both rightward and downward past P calls knob.e, not knob.d.
                            if (x - knob.Q > knob.P || knob.R - y > knob.P) {
                                knob.Q = x;
                                knob.R = y;
                                knob.S = true;
                                knob.e(knob.G);
                            } else if (knob.Q - x > knob.P || y - knob.R > knob.P) {
                                knob.Q = x;
                                knob.R = y;
                                knob.S = true;
                                knob.d(knob.G);
                            } else {
                                result = false;
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (!knob.S) knob.c(v);
                        } else {
                            result = false;
                        }
                    } else if (knob.O == 4) {
                        float touchX = event.getX();
                        float touchY = event.getY();
                        int x = (int) touchX;
                        int y = (int) touchY;
                        if (action == MotionEvent.ACTION_DOWN) {
                            knob.S = false;
                            ViewParent parent = knob.getParent();
                            if (parent != null) {
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                            result = false;
                        } else if (action == MotionEvent.ACTION_MOVE) {
                            // The pointer's angle around the point (s0, t0), from atan2, in
                            // radians between −π and π.
                            double angle = Math.atan2(y - knob.t0, x - knob.s0);
                            // S is set on every move, even when no step logic runs, so a circular
                            // drag never ends as a tap.
                            knob.S = true;
                            boolean animate = knob.G;
                            // With p of 1 or less, the move changes nothing else but is still
                            // reported as consumed.
                            if (knob.p > 1) {
                                // The previous E is kept in w0 so that the jump check below can
                                // restore it.
                                knob.w0 = knob.E;
                                double stepFrom = Math.toRadians(knob.U);
                                double stepTo = Math.toRadians(knob.V - 0.0001);
                                // Example: U = 0 and V = 180 with p = 4 give a stepSize of about
                                // π/4, roughly 0.785.
                                double stepSize = (stepTo - stepFrom) / knob.p;
                                double angleFrom = (float) Knob.f(stepFrom);
                                double angleTo = stepTo;
                                double currentAngle = angle;
                                // Raises angleTo by whole turns until it is at least angleFrom, so
                                // the range runs forward from angleFrom.
                                while (angleFrom > angleTo) {
                                    angleTo += 6.283185307179586;
                                }
                                // Snap the touch angle into the knob's range and pick the matching step
                                while (true) {
                                    // The pointer angle is advanced by a quarter turn, π/2, before
                                    // Knob.f is applied, and is then raised by whole turns until
                                    // it is not below angleFrom.
                                    currentAngle += 1.5707963267948966;
                                    double angleNow = Knob.f(currentAngle);
                                    while (angleNow < angleFrom) {
                                        angleNow += 6.283185307179586;
                                    }
                                    double bestAngle;
                                    // Past the end of the range, the angle snaps to the nearer
                                    // end. With angleFrom 0, angleTo 3 and angleNow 3.5, 0.5 ≤
                                    // 2.78 picks angleTo, while angleNow 6.0 gives 3.0 > 0.28 and
                                    // picks angleFrom.
                                    if (angleNow > angleTo) {
                                        if (angleNow - angleTo <= angleFrom - angleNow + 6.283185307179586) {
                                            bestAngle = angleTo;
                                        } else {
                                            bestAngle = angleFrom;
                                        }
                                    } else {
                                        bestAngle = angleNow;
                                    }
                                    // The offset is never negative, so the int cast rounds down:
                                    // 1.6 rad past angleFrom with a stepSize of 0.785 gives (int)
                                    // 2.04 = 2.
                                    knob.E = (int) ((bestAngle - angleFrom) / stepSize);
                                    if (knob.T) break;
                                    // Unless T is set, a change of exactly p − 1 steps from w0 is
                                    // reverted to w0; with p = 4, a move from step 0 to step 3 is
                                    // undone.
                                    if (Math.abs(knob.E - knob.w0) == knob.p - 1) {
                                        knob.E = knob.w0;
                                        break;
                                    }
                                    break;
                                }
                                knob.a();
                                // The level comes from knob.F after knob.a() has run.
                                if (knob.z0 != null) {
                                    int level = knob.F;
                                    Knob.OnStateChanged listener = knob.z0;
                                    // A null z0 skips the notification, but knob.g still runs.
                                    listener.onState(level);
                                }
                                knob.g(animate);
                            }
                        } else if (action == MotionEvent.ACTION_UP) {
                            if (!knob.S) knob.c(v);
                        } else {
                            result = false;
                        }
                    } else {
                        result = false;
                    }
                }
                break;
            }
        }
        return result;
    }
}
