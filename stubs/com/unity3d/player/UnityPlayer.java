/*
 * Stand-in for Unity's UnityPlayer (no engine is here): a message to the game is logged under the
 * tag Unity as object.method(argument).
 */
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
    public static void UnitySendMessage(String gameObject, String method, String arg) {
        Log.i("Unity", gameObject + "." + method + "(" + arg + ")");
    }
}
