/*
 * Opens the system screen where the user can let this app modify system settings, when a dialog
 * button is tapped.
 */
package permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.dialogs.NullChecks;

public final class WriteSettingsClickListener implements DialogInterface.OnClickListener {
    public final Object context;

    public WriteSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Context context = (Context) this.context;
        NullChecks.checkParameter(context, "$context");
        Intent intent = new Intent("android.settings.action.MANAGE_WRITE_SETTINGS");
        // The package: URI built from the application's package name points the screen at this
        // app, and the tapped button index is ignored.
        Uri parse = Uri.parse("package:" + context.getApplicationContext().getPackageName());
        NullChecks.checkExpression(parse, "parse(this)");
        intent.setData(parse);
        context.startActivity(intent);
    }
}
