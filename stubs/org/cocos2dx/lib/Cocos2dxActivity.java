// Stand-in for cocos2d-x's activity: GL tasks run on the main thread.
package org.cocos2dx.lib;

public class Cocos2dxActivity extends android.app.Activity {
    public void runOnGLThread(Runnable task) {
        runOnUiThread(task);
    }
}
