/*
 * Exposes committed content's URIs, description and permission request, plus the underlying
 * platform object through getInfo.
 */
package app.input;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentSource {
    Uri getContentUri();

    ClipDescription getDescription();

    Object getInfo();

    Uri getLinkUri();

    void requestPermission();
}
