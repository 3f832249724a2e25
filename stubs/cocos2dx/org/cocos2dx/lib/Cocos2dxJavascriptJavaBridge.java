package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x engine's Java-to-JS bridge: there is no JS engine, so each script is
 * logged and recorded in order, for whoever stands in for the game to read.
 */
public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> EVALUATED = new ArrayList<>();

    public static int evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
        synchronized (EVALUATED) {
            EVALUATED.add(value);
        }
        return 1;
    }

    /** The scripts evaluated so far, oldest first. */
    public static List<String> getEvaluated() {
        synchronized (EVALUATED) {
            return new ArrayList<>(EVALUATED);
        }
    }
}
