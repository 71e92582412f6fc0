/*
 * Runs one payment through PaymentManager and reports the result to the Cocos JavaScript side by
 * calling window.PlatformApp.PayCall. onCreate reads payId, type and Price from the launching
 * intent and initializes billing. Its callback posts the success or failure to the GL thread and
 * finishes the activity. onStart then starts the purchase using the values onCreate stored.
 * onDestroy resets PaymentManager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Objects;

import app.payment.PaymentManager;

import sdk.InitCallback;
import sdk.PayCallback;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class GooglePayMainManager extends AppCompatActivity {
    /**
     * Filled from the intent in onCreate and read again in onStart, so onCreate must run first.
     */
    private int type;
    private String payId;
    private Double price;
    public static AppActivity appActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        TextView tv = findViewById(R.id.payText);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        payId = getIntent().getStringExtra("payId");
        // A missing extra throws NullPointerException here instead of reaching parseInt.
        // Non-numeric text still throws NumberFormatException.
        type = Integer.parseInt(Objects.requireNonNull(getIntent().getStringExtra("type")));
        price = Double.parseDouble(Objects.requireNonNull(getIntent().getStringExtra("Price")));
        // The intent carries Price in hundredths, so "199" becomes 1.99.
        price = price / 100;
        System.out.println("sfSevrer====================Price" + price);
        PaymentManager.initBilling(this, type, price, new InitCallback() {
            @Override
            public void onSuccess(String orderId, String token, float price, String currencyCode, String paySvrType) {
                System.out.println("paystep----onSucceed-------------------------------" + orderId + "<==>" + token + "<==>" + price + "<==>" + currencyCode + "<==>" + paySvrType);
                // Cocos runs script on its GL thread, so the bridge call is posted there instead
                // of running on the callback's thread.
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        System.out.println("sfSevrer==========check==-1==========" + "(" + "true," + orderId + "," + token + "," + price + "," + currencyCode + "," + paySvrType + ")");
                        // Every argument after true is wrapped in quotes, so the float price
                        // reaches JavaScript as text, for example "1.99".
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(" + "true," + "\"" + orderId + "\"," + "\"" + token + "\"," + "\"" + price + "\"," + "\"" + currencyCode + "\"," + "\"" + paySvrType + "\")");
                    }
                });
                // finish runs right after posting, without waiting for the script to execute.
                GooglePayMainManager.this.finish();

            }

            @Override
            public void onFailed(String errorInfo) {
                System.out.println("paystep----1onfailed-------------------------------" + errorInfo);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        // Failure passes only false. errorInfo is just printed.
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(" + "false" + ")");
                    }
                });
                GooglePayMainManager.this.finish();
            }

        });


    }

    @Override
    protected void onDestroy() {
        // Clears PaymentManager state, including after finish from either init callback.
        PaymentManager.reset();
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible again, so pay can be invoked more
        // than once per activity.
        PaymentManager.pay(payId, type, this, new PayCallback() {
            @Override
            public void onFailed(String errorInfo) {
                // Unlike the init failure path, this path leaves the activity open.
                System.out.println("paystep----onfailed-------------------------------" + errorInfo);
                Cocos2dxHelper.runOnGLThread(new Runnable() {
                    @Override
                    public void run() {
                        Cocos2dxJavascriptJavaBridge.evalString("window[\"PlatformApp\"].PayCall(" + "false" + ")");
                    }
                });
            }
        });

    }
}
