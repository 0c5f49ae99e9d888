/*
 * Adapts a function object to a LiveData Observer, so onChanged hands each emitted value straight
 * to function.invoke. Equality and hashing are both based on the stored function, and
 * getFunctionDelegate exposes it to other observers' equals. Both variant branches do the same
 * thing in every method.
 */
package app.entrance;

import static l7.b_2.d;

import androidx.lifecycle.Observer;

import ga.l_2;
import ha.d_2;
import y9.a_2;

public final class FunctionObserver implements Observer, d_2 {
    public final int variant;
    public final l_2 function;

    public FunctionObserver(int variant, l_2 function) {
        this.variant = variant;
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        // The other object counts only if it is both an Observer and a d_2; anything else, null
        // included, gives false. Otherwise the comparison of the two functions is left to d.
        switch (this.variant) {
            case 0:
                if ((other instanceof Observer) && (other instanceof d_2)) {
                    return d(this.function, ((d_2) other).getFunctionDelegate());
                }
                return false;
            default:
                if ((other instanceof Observer) && (other instanceof d_2)) {
                    return d(this.function, ((d_2) other).getFunctionDelegate());
                }
                return false;
        }
    }

    @Override
    public final a_2 getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final int hashCode() {
        switch (this.variant) {
            case 0:
                // Uses the function's hash, matching equals, which also compares through the
                // function.
                return this.function.hashCode();
            default:
                return this.function.hashCode();
        }
    }

    @Override
    public final void onChanged(Object value) {
        // No null check; whatever LiveData emits, null included, goes straight to invoke.
        switch (this.variant) {
            case 0:
                this.function.invoke(value);
                return;
            default:
                this.function.invoke(value);
                return;
        }
    }
}
