/*
 * Bridges Lua game scripts to Android services. register stores the activity and the WeChat app
 * id, sets up the permission, clipboard and voice helpers, and starts voice initialisation at once
 * if external-storage write permission is held; otherwise it waits for the multi-permission grant
 * that arrives through mPermissionGrant. Lua callers pass function handles to the request methods,
 * and each handle waits in a static slot until the matching do*Callback runs it on the GL thread,
 * releases it and clears the slot. All state is static, and register must run first because the
 * other methods use the stored activity.
 */
package com.zensatec.utils;

import android.Manifest;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.lua.AppActivity;

public class SDK {

    private static String _wxAppId;
    private static AppActivity _activity;

    /**
     * Each slot holds a Lua function handle waiting to be delivered, and -1 means none is pending.
     * A second request before delivery replaces the earlier handle.
     */
    private static int readStorageCallback = -1;
    private static int writeStorageCallback = -1;
    private static int cameraCallback = -1;
    private static int locationCallback = -1;
    public static boolean isRegistered = false;

    public static void register(AppActivity activity, ApplicationInfo info) {
        _activity = activity;
        // Reads the app id from the manifest meta-data; registerWeChat does nothing while it is
        // null.
        _wxAppId = info.metaData.getString("WX_APPID");

        // PermissionUtil gets the activity here, before the permission check and request below use
        // it.
        PermissionUtil.getInstance().init(_activity);
        ClipboardUtil.getInstance().initClipboardManager(_activity);
        VoiceUtil.clearVoiceFolder();
        VoiceUtil.init();
        // Voice registration always happens; only initNIM waits for the storage permission.
        registerNIM();

        if(PermissionUtil.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
            initNIM();
        } else {
            PermissionUtil.requestMultiPermissions(_activity, mPermissionGrant);
        }
    }

    /**
     * Receives grant results. Codes 4, 5 and 1 only log, and code 3 from requestLocationPermission
     * falls to default. No case runs the stored Lua handles, which fire only through the
     * do*Callback methods.
     */
    public static PermissionUtil.PermissionGrant mPermissionGrant = new PermissionUtil.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            Log.e("sdk PermissionGrant", "requestCode = " + requestCode);
            switch (requestCode) {
                case 4:
                    Log.e("sdk PermissionGrant", "PermissionUtil.CODE_READ_EXTERNAL_STORAGE: ok");
                    break;
                case 5:
                    Log.e("sdk PermissionGrant", "PermissionUtil.CODE_WRITE_EXTERNAL_STORAGE: ok");
                    break;
                case 1:
                    Log.e("sdk PermissionGrant", "PermissionUtil.CODE_CAMERA: ok");
                    break;
                // multi-permission request: NIM can be initialised once granted
                case 100: {
                    initNIM();
                    Log.i("Nim..", "ok.");
                }
                break;
                default:
                    break;
            }
        }
    };

    /**
     * Stores the handle first so a later doReadStorageCallback can deliver to it, then requests
     * permission with code 4.
     */
    public static void requestReadStoragePermission(int callback){
        readStorageCallback = callback;
        PermissionUtil.requestPermission(_activity, 4, mPermissionGrant);
    }

    public static void requestWriteStoragePermission(int callback){
        writeStorageCallback = callback;
        PermissionUtil.requestPermission(_activity, 5, mPermissionGrant);
    }

    public static void requestCameraPermission(int callback){
        cameraCallback = callback;
        PermissionUtil.requestPermission(_activity, 1, mPermissionGrant);
    }

    public static void requestLocationPermission(int callback){
        locationCallback = callback;
        PermissionUtil.requestPermission(_activity, 3, mPermissionGrant);
    }

    public static void registerWeChat() {
        if (_wxAppId == null) return;
        WeChat.getInstance().register(_wxAppId, _activity);
    }

    /**
     * Replaces any id read from the manifest, so a non-null appId lets registerWeChat go ahead.
     */
    public static void registerWeChatByAppId( String appId) {
        _wxAppId = appId;
        registerWeChat();
    }

    public static void registerNIM() {
        VoiceUtil.getInstance().register(_activity);
    }

    public static void initNIM() {
        VoiceUtil.getInstance().initNIM();
    }

    public static void registerOSS() {
        OssUtil.getInstance().initOSSClient(_activity);
    }

    public static void registerLocation() {
        LocationUtil.getInstance().register(_activity);
    }

    public static void doCameraCallback(final String data){
        // Lua functions must be called on the GL thread, so this queues the call rather than
        // running it on the caller's thread.
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                // The check happens inside the runnable, so a second queued delivery finds -1 and
                // does nothing. Releasing the handle and resetting the slot make each handle fire
                // at most once.
                if (cameraCallback != -1) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(cameraCallback, data);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(cameraCallback);
                    cameraCallback = -1;
                }
            }
        });
    }

    /**
     * Same one-shot delivery as doCameraCallback, for the read-storage handle.
     */
    public static void doReadStorageCallback(final String data){
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (readStorageCallback != -1) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(readStorageCallback, data);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(readStorageCallback);
                    readStorageCallback = -1;
                }
            }
        });
    }

    public static void doWriteStorageCallback(final String data){
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (writeStorageCallback != -1) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(writeStorageCallback, data);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(writeStorageCallback);
                    writeStorageCallback = -1;
                }
            }
        });
    }

    public static void doLocationCallback(final String data){
        _activity.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                if (locationCallback != -1) {
                    Cocos2dxLuaJavaBridge.callLuaFunctionWithString(locationCallback, data);
                    Cocos2dxLuaJavaBridge.releaseLuaFunction(locationCallback);
                    locationCallback = -1;
                }
            }
        });
    }
}
