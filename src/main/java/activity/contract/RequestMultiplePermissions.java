/*
 * Requests several runtime permissions at once and maps each permission name to whether it was
 * granted. createIntent packs the names into a request-permissions Intent. createSynchronousResult
 * answers without a launch when the input is empty or every permission is already granted.
 * parseResult rebuilds the map from the string and int array extras of the returned Intent. The
 * permissions extra key is the same on the way out and on the way back.
 */
package activity.contract;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.core.content.ContextCompat;
import app.dialogs.NullChecks;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {
    @Override
    public final Intent createIntent(Context context, String[] input) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(input, "input");
        // The input array goes in as a string array extra under the key that parseResult reads
        // back.
        Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
        NullChecks.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
        return putExtra;
    }

    @Override
    public final SynchronousResult createSynchronousResult(Context context, String[] input) {
        NullChecks.checkNotNullParameter(context, "context");
        NullChecks.checkNotNullParameter(input, "input");
        // An empty request finishes at once with an empty map.
        if (input.length == 0) {
            return new SynchronousResult(MapsKt.emptyMap());
        }
        int length = input.length;
        boolean allGranted = true;
        // One missing grant sends the whole request through the system dialog.
        for (int index = 0; index < length; index++) {
            if (!(ContextCompat.checkSelfPermission(context, input[index]) == PackageManager.PERMISSION_GRANTED)) {
                allGranted = false;
                break;
            }
        }
        // Returning null means no immediate answer is available.
        if (!allGranted) {
            return null;
        }
        // The map is presized and its capacity is raised to at least 16. LinkedHashMap keeps the
        // input order, so [CAMERA, RECORD_AUDIO] gives {CAMERA=true, RECORD_AUDIO=true}.
        int capacity = MapsKt.mapCapacity(input.length);
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        int length2 = input.length;
        for (int index = 0; index < length2; index++) {
            linkedHashMap.put(input[index], Boolean.TRUE);
        }
        return new SynchronousResult(linkedHashMap);
    }

    @Override
    public final Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A cancelled request or any other code gives an empty map.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        if (intent == null) {
            return MapsKt.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        // If either array is missing, the result is an empty map rather than a partial one.
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapsKt.emptyMap();
        }
        ArrayList grantedList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // Any other code, such as PERMISSION_DENIED, maps to false.
            grantedList.add(Boolean.valueOf(grantResult == PackageManager.PERMISSION_GRANTED));
        }
        ArrayList permissionList = new ArrayList();
        // Null permission names are skipped before pairing.
        for (String str : stringArrayExtra) {
            if (str != null) {
                permissionList.add(str);
            }
        }
        // Pair each permission with its grant result
        Iterator permissionIterator = permissionList.iterator();
        Iterator grantedIterator = grantedList.iterator();
        // Pairing stops at the shorter list, so surplus names or surplus results are dropped; for
        // example, 3 names and 2 results give a 2-entry map.
        ArrayList pairs = new ArrayList(Math.min(CollectionsKt.collectionSizeOrDefault(permissionList, 10), CollectionsKt.collectionSizeOrDefault(grantedList, 10)));
        while (permissionIterator.hasNext() && grantedIterator.hasNext()) {
            Object permission = permissionIterator.next();
            Object granted = grantedIterator.next();
            pairs.add(new Pair(permission, granted));
        }
        // If a name repeats, toMap keeps the value that comes last.
        return MapsKt.toMap(pairs);
    }
}
