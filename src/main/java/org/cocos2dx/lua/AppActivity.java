/*
 * Hands itself and its manifest meta-data to SDK on creation, then routes permission answers back.
 * Each answer is reduced to "1" or "0" by PermissionUtil and sent to the SDK callback for its
 * request code.
 */
package org.cocos2dx.lua;

import android.content.pm.PackageManager;
import android.os.Bundle;

import com.zensatec.utils.PermissionUtil;
import com.zensatec.utils.SDK;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            SDK.register(this, getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA));
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        String result = PermissionUtil.requestPermissionsResult(requestCode, grantResults) ? "1" : "0";
        // Other codes, such as 100 from requestMultiPermissions, still fire the stored grant
        // callback but reach no SDK callback here.
        if (requestCode == 1) SDK.doCameraCallback(result);
        if (requestCode == 3) SDK.doLocationCallback(result);
        if (requestCode == 4) SDK.doReadStorageCallback(result);
        if (requestCode == 5) SDK.doWriteStorageCallback(result);
    }
}
