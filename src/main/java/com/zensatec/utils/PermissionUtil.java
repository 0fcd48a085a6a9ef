/*
 * Asks Android for runtime permissions and reports grants through one stored callback. Request
 * codes index PERMISSIONS: 1 camera, 3 fine location, 4 read storage, 5 write storage. init must
 * run before hasPermission or requestMultiPermissions.
 */
package com.zensatec.utils;

import static android.Manifest.permission.*;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.app.Activity;

import java.util.Arrays;

public class PermissionUtil {

    public interface PermissionGrant {
        void onPermissionGranted(int requestCode);
    }

    // By request code
    private static final String[] PERMISSIONS = {null, CAMERA, null, ACCESS_FINE_LOCATION, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};
    private static Activity _activity;
    private static PermissionGrant _grant;

    public static PermissionUtil getInstance() {
        return new PermissionUtil();
    }

    public void init(Activity activity) {
        _activity = activity;
    }

    public static boolean hasPermission(String permission) {
        return _activity.checkSelfPermission(permission) == PERMISSION_GRANTED;
    }

    public static void requestPermission(Activity activity, int requestCode, PermissionGrant grant) {
        // Only one callback is held; a second request made before the first is answered replaces
        // it.
        _grant = grant;
        activity.requestPermissions(new String[]{PERMISSIONS[requestCode]}, requestCode);
    }

    public static void requestMultiPermissions(Activity activity, PermissionGrant grant) {
        _grant = grant;
        // Null slots and permissions already held are dropped, and the answer comes back with
        // request code 100.
        activity.requestPermissions(Arrays.stream(PERMISSIONS).filter(p -> p != null && !hasPermission(p)).toArray(String[]::new), 100);
    }

    public static boolean requestPermissionsResult(int requestCode, int[] grantResults) {
        // An empty result array, as for a cancelled dialog, counts as denied; the callback runs
        // only when every entry is granted.
        boolean granted = grantResults.length > 0 && Arrays.stream(grantResults).allMatch(r -> r == PERMISSION_GRANTED);
        if (granted) _grant.onPermissionGranted(requestCode);
        return granted;
    }
}
