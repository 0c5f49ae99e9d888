/*
 * Snackbar action for PermissionActivity's denial messages. Action 0 asks again for the activity's
 * permissions with request code 100, so the answer returns to its onRequestPermissionsResult. Any
 * other action opens this app's details page in system settings, where a permission the system no
 * longer prompts for can still be granted.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class PermissionClickListener implements View.OnClickListener {
    public final int action;
    public final PermissionActivity activity;

    public PermissionClickListener(PermissionActivity permissionActivity, int i) {
        this.action = i;
        this.activity = permissionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        PermissionActivity permissionActivity = this.activity;
        switch (i) {
            case 0:
                String[] strArr = permissionActivity.permissions;
                ActivityCompat.requestPermissions(permissionActivity, strArr, 100);
                return;
            default:
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI built from this package name selects which app's settings page
                // opens.
                intent.setData(Uri.fromParts("package", permissionActivity.getPackageName(), null));
                permissionActivity.startActivity(intent);
                return;
        }
    }
}
