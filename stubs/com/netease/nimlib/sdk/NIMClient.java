// Stand-in for NetEase IM's client: logs init.
package com.netease.nimlib.sdk;

public class NIMClient {
    public static void init(android.content.Context context, Object loginInfo, Object options) {
        android.util.Log.i("NIMClient", "init " + context.getPackageName());
    }
}
