/*
 * Robolectric tests that start AppActivity, answer its permission dialogs and check what SDK
 * leaves in the log and in the utility singletons.
 */
package com.zensatec.utils;

import static android.content.pm.PackageManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.cocos2dx.lua.AppActivity;
import org.junit.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@org.junit.runner.RunWith(RobolectricTestRunner.class)
public class SDKTest {

    /**
     * Joins all messages logged under the tag with ", ", or gives "" when there are none.
     */
    static String log(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(java.util.stream.Collectors.joining(", "));
    }

    static AppActivity start() {
        ShadowLog.clear();
        return Robolectric.setupActivity(AppActivity.class);
    }

    static void answer(AppActivity activity, int result) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // One result per requested permission, all the same, as if every dialog got one answer.
        int[] results = java.util.Arrays.stream(request.getStringArrayExtra(EXTRA_REQUEST_PERMISSIONS_NAMES)).mapToInt(name -> result).toArray();
        shadowOf(activity).receiveResult(request, AppActivity.RESULT_OK, new Intent(request).putExtra(EXTRA_REQUEST_PERMISSIONS_RESULTS, results));
    }

    @Test
    public void startInitsNimOnceWriteStorageIsHeld() {
        answer(start(), PERMISSION_DENIED);
        assertEquals("", log("NIMClient"));
        answer(start(), PERMISSION_GRANTED);
        assertEquals("init com.zensatec.rummy", log("NIMClient"));
        // With write storage already held, a fresh start must init NIM by itself, with no dialog
        // answered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        start();
        assertEquals("init com.zensatec.rummy", log("NIMClient"));
    }

    @Test
    public void luaHearsEachAnswerOnce() {
        AppActivity activity = start();
        // 9, 7 and 8 are Lua function ids that later appear in the call and release lines.
        SDK.requestLocationPermission(9);
        answer(activity, PERMISSION_DENIED);
        SDK.requestCameraPermission(7);
        answer(activity, PERMISSION_GRANTED);
        SDK.requestReadStoragePermission(8);
        answer(activity, PERMISSION_DENIED);
        assertEquals("requestCode = 1, PermissionUtil.CODE_CAMERA: ok", log("sdk PermissionGrant"));
        // A repeat camera result must not call Lua again, since each function is released after
        // its one call.
        activity.onRequestPermissionsResult(1, null, new int[]{0});
        assertEquals("call 9 0, release 9, call 7 1, release 7, call 8 0, release 8", log("Lua"));
    }

    @Test
    public void weChatRegistersManifestOrGivenId() {
        start();
        SDK.registerWeChat();
        SDK.registerWeChatByAppId(null);
        SDK.registerWeChatByAppId("wx_given");
        // The null id must add no <init> line, so exactly two appear: the manifest id, then the
        // given one.
        assertTrue(log("MicroMsg.SDK.WXApiImplV10").matches("<init>, appId = wx_app_id,[^<]*failed, <init>, appId = wx_given,[^<]*failed"));
    }

    @Test
    public void ossClientAndLocationManagerAreKept() {
        start();
        SDK.registerOSS();
        SDK.registerLocation();
        // The presigned URL for bucket b and key k shows the endpoint the client was built with.
        assertEquals("http://localhost/b/k", OssUtil.getInstance().mOss.presignPublicObjectURL("b", "k"));
        assertNotNull(LocationUtil.getInstance().mLocationManager);
    }
}
