/*
 * Gives AppDelegate its root layout: getRootLayoutId returns R.layout.activity_main, and nothing
 * else changes.
 */
package com.dornevan.sleepbar.view.delegate;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.mvp_frame.view.AppDelegate;

public class MainDelegate extends AppDelegate {
    @Override
    public int getRootLayoutId() {
        return R.layout.activity_main;
    }
}
