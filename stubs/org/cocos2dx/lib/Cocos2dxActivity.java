// Stand-in for the Cocos2d-x engine's activity: no GL view, no engine; once created it is the
// activity that Cocos2dxHelper.getActivity() returns.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

public class Cocos2dxActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.activity = this;
    }
}
