// Stand-in for the cocos2d-x Lua bridge: logs what Lua would get.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
    public static void callLuaFunctionWithString(int function, String value) {
        Log.i("Lua", "call " + function + " " + value);
    }

    public static void releaseLuaFunction(int function) {
        Log.i("Lua", "release " + function);
    }
}
