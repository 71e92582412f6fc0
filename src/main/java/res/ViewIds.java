package res;

import org.cocos2dx.javascript.R;

public class ViewIds {
    public static final int payText = R.id.payText;
}
