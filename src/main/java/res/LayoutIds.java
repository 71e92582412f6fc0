package res;

import org.cocos2dx.javascript.R;

public class LayoutIds {
    public static final int activity_pay = R.layout.activity_pay;
}
