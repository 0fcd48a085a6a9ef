/*
 * Holds one process-wide ClipboardManager taken from the system clipboard service; the field stays
 * null until initClipboardManager gets a Context.
 */
package com.zensatec.utils;

import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardUtil {

    private static final ClipboardUtil instance = new ClipboardUtil();
    private ClipboardManager mClipboardManager;

    public static ClipboardUtil getInstance() {
        return instance;
    }

    public void initClipboardManager(Context context) {
        mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
