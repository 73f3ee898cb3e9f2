/*
 * Static helpers that parse fixed hex strings into Android color ints: one fully transparent
 * (alpha 00) and one opaque black.
 */
package com.dornevan.sleepbar.presenter.util;

import android.graphics.Color;

public class ColorUtils {

    /**
     * 透明色
     *
     * @return 返回透明色
     */
    public static int getTransparent() {
        return Color.parseColor("#00000000");
    }

    /**
     * 黑色
     *
     * @return 返回黑色
     */
    public static int getBlack() {
        return Color.parseColor("#000000");
    }
}
