/*
 * Wraps Toast so each toast is shown centered on screen. The static long variants and the instance
 * short variants return early on a null context or empty text, and the int overloads first resolve
 * a string resource. Each method takes its own context argument.
 */
package com.dornevan.sleepbar.presenter.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {

    private Context context;

    public ToastUtil(Context context) {
        this.context = context;
    }

    /**
     * 长显示
     *
     * @param context
     * @param content
     */
    public static void showToastLong(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content))
            return;
        showToast(context, content, Toast.LENGTH_LONG);
    }

    /**
     * Resolves the resource through context before any null check; the empty-text check then runs
     * in the String overload.
     */
    public static void showToastLong(Context context, int content) {
        showToastLong(context, context.getResources().getString(content));
    }

    /**
     * 短显示
     *
     * @param context
     * @param content
     */
    public void showToastShort(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content))
            return;
        showToast(context, content, Toast.LENGTH_SHORT);
    }

    /**
     * 短显示
     *
     * @param context
     * @param content
     */
    public void showToastShort(Context context, int content) {
        // Checked here because getResources is called on context below.
        if (context == null)
            return;
        showToastShort(context, context.getResources().getString(content));
    }


    /**
     * Does no checks itself; null and empty handling is left to the callers above.
     */
    public static void showToast(Context context, String content, int duration) {
        Toast tst = Toast.makeText(context, content, duration);
        // CENTER with zero offsets places the toast in the middle of the screen instead of the
        // default position.
        tst.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        tst.show();
    }

    /**
     * Repeats showToastShort's checks and centering without going through showToast.
     */
    public void showMiddleToast(Context context, String content) {
        if (context == null || TextUtils.isEmpty(content))
            return;
        Toast tst = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        tst.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
        tst.show();
    }
}
