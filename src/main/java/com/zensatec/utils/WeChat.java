/*
 * Creates the WeChat API handle for an app id and registers that id with WeChat; each register
 * call replaces the shared handle.
 */
package com.zensatec.utils;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WeChat {

    private static final WeChat instance = new WeChat();
    private IWXAPI mApi;

    public static WeChat getInstance() {
        return instance;
    }

    public void register(String appId, Context context) {
        mApi = WXAPIFactory.createWXAPI(context, appId, true);
        mApi.registerApp(appId);
    }
}
