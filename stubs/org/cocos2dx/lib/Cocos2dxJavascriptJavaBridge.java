// Stand-in for the Cocos2d-x engine's script bridge: there is no script engine, so evalString
// prints each script and keeps it in `scripts`, where the start example and the tests read it.
package org.cocos2dx.lib;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Cocos2dxJavascriptJavaBridge {
    public static final List<String> scripts = new CopyOnWriteArrayList<>();

    public static void evalString(String script) {
        System.out.println("evalString: " + script);
        scripts.add(script);
    }
}
