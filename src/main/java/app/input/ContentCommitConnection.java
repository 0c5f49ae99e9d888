/*
 * Wraps an input connection so that committed IME content goes first to the delegate's
 * performCommitContent. The wrapped connection's own commitContent runs only when the delegate
 * returns false.
 */
package app.input;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.o_2;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class ContentCommitConnection extends InputConnectionWrapper {
    public final DelegateAdapter delegate;

    public ContentCommitConnection(InputConnection inputConnection, DelegateAdapter delegate) {
        // The false flag makes a wrapper whose target cannot be replaced later.
        super(inputConnection, false);
        this.delegate = delegate;
    }

    @Override
    // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean commitContent(InputContentInfo inputContentInfo, int i, Bundle bundle) {
        // The info is wrapped only when it is non-null and the API level is 25 or above; otherwise
        // the delegate receives null.
        return this.delegate.performCommitContent(inputContentInfo != null && Build.VERSION.SDK_INT >= 25 ? new o_2(new InputContentInfoWrapper(inputContentInfo), 12) : null, i, bundle) || super.commitContent(inputContentInfo, i, bundle);
    }
}
