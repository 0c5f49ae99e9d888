/*
 * Base for a context element that carries a required key. fold applies the operation once, to the
 * initial value and this element. plus, get and minusKey are passed on to static helpers.
 */
package app.coroutines.context;

import ga.SuspendBlock;

import app.dialogs.NullChecks;

public abstract class AbstractElement implements Element {
    private final Key key;

    @Override
    public Key getKey() {
        return this.key;
    }

    /**
     * The key is checked for null here, so getKey never returns null.
     */
    public AbstractElement(Key key) {
        NullChecks.checkNotNull(key, "key");
        this.key = key;
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        NullChecks.checkNotNull(context, "context");
        return kotlin.coroutines.a_2.a(this, context);
    }

    @Override
    public Object fold(Object initial, SuspendBlock operation) {
        NullChecks.checkNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public Element get(Key key) {
        return com.bumptech.glide.c_2.q(this, key);
    }

    @Override
    public CoroutineContext minusKey(Key key) {
        return com.bumptech.glide.c_2.E(this, key);
    }
}
