/*
 * Gives AppDelegate its root layout: getRootLayoutId returns R.layout.fragment_mine, and nothing
 * else changes.
 */
package com.dornevan.sleepbar.view.delegate;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.mvp_frame.view.AppDelegate;

public class MineDelegate extends AppDelegate {
    @Override
    public int getRootLayoutId() {
        return R.layout.fragment_mine;
    }
}
