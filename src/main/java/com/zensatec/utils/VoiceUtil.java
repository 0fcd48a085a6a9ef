/*
 * Manages a voice folder under external storage and starts the NIM client. init must run first,
 * creating the folder and the instance that getInstance returns (null before it), then register
 * stores the Context that initNIM passes to NIMClient.init.
 */
package com.zensatec.utils;

import android.content.Context;
import android.os.Environment;

import com.netease.nimlib.sdk.NIMClient;
import com.zensatec.rummy.BuildConfig;

import java.io.File;

public class VoiceUtil {

    private static final File voiceFolder = new File(Environment.getExternalStorageDirectory(), BuildConfig.APPLICATION_ID + "/voice");
    private static VoiceUtil instance;
    private Context mContext;

    public static VoiceUtil getInstance() {
        return instance;
    }

    public static void clearVoiceFolder() {
        File[] files = voiceFolder.listFiles();
        // listFiles gives null when the folder is missing or cannot be listed.
        if (files == null) return;
        for (File file : files) file.delete();
    }

    public static void init() {
        voiceFolder.mkdirs();
        instance = new VoiceUtil();
    }

    public void register(Context context) {
        mContext = context;
    }

    public void initNIM() {
        NIMClient.init(mContext, null, null);
    }
}
