/*
 * Base activity that gives subclasses a Handler, two empty teardown hooks run from onDestroy, and
 * a helper that colours the status bar.
 */
package com.dornevan.sleepbar.presenter.activity;

import android.os.Build;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dornevan.sleepbar.presenter.util.ColorUtils;

public class BaseActivity extends AppCompatActivity{

    /**
     * handler
     */
    protected Handler handler = new Handler();

    private View view;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both hooks run after the superclass teardown, destroy first and onFinish second, so
        // subclasses clean up once the activity is already destroyed.
        destroy();
        onFinish();
    }

    /**
     * destroy (public: android-all's Context has a hidden public destroy() of its own)
     */
    public void  destroy(){}

    /**
     * invoke when finish
     */
    protected  void  onFinish(){}

    /**
     * init transparent Bar
     */
    protected void initTransparentBar(){
        // Any exception is caught and printed, so a failure to colour the bar does not stop the
        // caller.
        try {
            // Below API 21 nothing changes, because setStatusBarColor does not exist there. The
            // flag is added first because the bar colour only applies while the window draws
            // system bar backgrounds.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//5.0
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ColorUtils.getBlack());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
