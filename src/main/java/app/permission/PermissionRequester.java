package app.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import g.f.c_2;

import java.util.HashMap;
import java.util.Map;

public class PermissionRequester {

    public static PermissionRequester instance;
    public Map<String, g.f.a_2<Object>> pendingRequests = new HashMap<>();
    public boolean debugEnabled;

    public PermissionRequester(Context context) {

    }

    /**
     * Entries are paired by index, so grantResults must be at least as long as permissions.
     */
    public void handlePermissionResult(String permissions[], int[] grantResults) {
        for (int i = 0, size = permissions.length; i < size; i++) {
            String message = "onRequestPermissionsResult  " + permissions[i];
            if (debugEnabled) {
                Log.d("RxPermissions", message);
            }

            // Find the corresponding pending subject
            g.f.a_2<Object> subject = pendingRequests.get(permissions[i]);

            // Every result must match a pending request; an unmatched one throws, and a matched
            // one is removed so it is handled only once.
            if (subject == null) {
                throw new IllegalStateException("RxPermissions.onRequestPermissionsResult invoked but didn't find the corresponding permission request.");
            } else {
                pendingRequests.remove(permissions[i]);
            }

            boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
            c_2.b_2[] t = subject.a.a.b;
            if (t.length > 0) {
                c_2.b_2 first = t[0];
                throw null;
            } else {
                subject.a();
            }
        }
    }
}
