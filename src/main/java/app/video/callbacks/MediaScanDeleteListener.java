/*
 * Scan-completion callback that deletes the scanned item from the media store through the
 * context's ContentResolver, using the content URI the scan reports.
 */
package app.video.callbacks;

import app.dialogs.NullChecks;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;


public final class MediaScanDeleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int action;
    public final Context context;

    public MediaScanDeleteListener(FragmentActivity activity, int action) {
        this.action = action;
        this.context = activity;
    }

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String str, Uri uri) {
        // A null URI means the scan produced no media entry, so there is nothing to delete.
        if (uri == null) {
            return;
        }
        int action = this.action;
        Context context = this.context;
        // Every action value takes an identical path, so the action does not change the result.
        switch (action) {
            case 0:
                NullChecks.checkNotNullParameter(context, "$context");
                // Null where and selection arguments scope the delete to the URI alone.
                context.getContentResolver().delete(uri, null, null);
                break;
            case 1:
                NullChecks.checkNotNullParameter(context, "$context");
                context.getContentResolver().delete(uri, null, null);
                break;
            default:
                NullChecks.checkNotNullParameter(context, "$context");
                context.getContentResolver().delete(uri, null, null);
                break;
        }
    }
}
