/*
 * Builds the shared OSS client from the application's manifest meta-data, which supplies both the
 * endpoint and the STS server URL that the credentials provider is pointed at.
 */
package com.zensatec.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;

public class OssUtil {

    private static final OssUtil instance = new OssUtil();
    OSSClient mOss;

    public static OssUtil getInstance() {
        return instance;
    }

    public void initOSSClient(Context context) {
        try {
            // metaData is null when the manifest declares no meta-data elements.
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            mOss = new OSSClient(context, metaData.getString("OSS_ENDPOINT"), new OSSAuthCredentialsProvider(metaData.getString("OSS_STS_SERVER")));
        } catch (PackageManager.NameNotFoundException e) {
            // The failed lookup of the app's own package is rethrown unchecked, so callers need no
            // throws clause.
            throw new RuntimeException(e);
        }
    }
}
