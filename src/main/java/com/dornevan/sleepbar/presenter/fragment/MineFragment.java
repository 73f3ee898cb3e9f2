/*
 * Profile page presenter that looks up the version and about rows from MineDelegate. It shows the
 * installed app version, prefixed with "v", in tvVersionNow.
 */
package com.dornevan.sleepbar.presenter.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.mvp_frame.presenter.FragmentV4Presenter;
import com.dornevan.sleepbar.presenter.util.CodeUtil;
import com.dornevan.sleepbar.view.delegate.MineDelegate;

/**
 * 个人中心
 */

public class MineFragment extends FragmentV4Presenter<MineDelegate> {

    /**
     * view
     */
    private TextView tvVersion;
    private TextView tvNew;
    private TextView tvVersionNow;
    private TextView tvAbout;
    private RelativeLayout rlVersion;
    private RelativeLayout rlAbout;

    @Override
    protected Class<MineDelegate> getDelegateClass() {
        return MineDelegate.class;
    }

    @Override
    protected void initView() {
        // assignViews must run before setText, or tvVersionNow would still be null. A version
        // string of 1.2 from CodeUtil.getVersion shows as v1.2.
        assignViews();
        tvVersionNow.setText("v"+ CodeUtil.getVersion(getActivity()));// 现在的版本
    }

    /**
     * view 初始化
     */
    private void assignViews(){
        rlVersion = viewDelegate.get(R.id.rl_version);
        tvVersion = viewDelegate.get(R.id.tv_version);
        tvNew = viewDelegate.get(R.id.tv_new);
        tvVersionNow = viewDelegate.get(R.id.tv_version_now);
        rlAbout = viewDelegate.get(R.id.rl_about);
        tvAbout = viewDelegate.get(R.id.tv_about);
    }
}
