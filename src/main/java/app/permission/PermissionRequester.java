/*
 * Completes pending permission requests from the parallel result arrays the system delivers. Each
 * permission name maps to a subject in pendingRequests, and handlePermissionResult emits true or
 * false on it, completes it and removes it. An entry must be in the map before its result arrives.
 */
package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import io.reactivex.subjects.PublishSubject;

import java.util.HashMap;
import java.util.Map;

public class PermissionRequester {

    public static PermissionRequester instance;
    public Map<String, PublishSubject<Object>> pendingRequests = new HashMap<>();
    public boolean debugEnabled;

    public PermissionRequester(Context context) {

    }

    public void handlePermissionResult(String permissions[], int[] grantResults) {
        for (int i = 0, size = permissions.length; i < size; i++) {
            String message = "onRequestPermissionsResult  " + permissions[i];
            if (debugEnabled) {
                Log.d("RxPermissions", message);
            }

            // Find the corresponding pending subject
            PublishSubject<Object> subject = pendingRequests.get(permissions[i]);

            // A result with no pending entry throws IllegalStateException, and permissions earlier
            // in the same arrays have then already been emitted and removed.
            if (subject == null) {
                throw new IllegalStateException("RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
            } else {
                pendingRequests.remove(permissions[i]);
            }

            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            subject.onNext(granted);
            subject.onComplete();
        }
    }
}
