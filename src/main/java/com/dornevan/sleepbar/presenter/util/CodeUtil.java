/*
 * Two context helpers: the installed version name, which is an empty string if the package is not
 * found, and hiding the soft keyboard for the focused view.
 */
package com.dornevan.sleepbar.presenter.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class CodeUtil {

    /**
     * 当前版本名
     */
    public static String getVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 隐藏软键盘；页面已离开 (null，见 WriteFragment 的回调) 或没有焦点时不做什么
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity == null ? null : activity.getCurrentFocus();
        if (view != null) {
            // The focused view's window token tells the input method which window's keyboard to
            // hide; flags 0 asks for no special behaviour.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
