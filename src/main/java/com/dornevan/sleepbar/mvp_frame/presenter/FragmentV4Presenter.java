/*
 * A support Fragment that acts as presenter for a view delegate. onCreateView builds the delegate
 * class named by the subclass, lets it inflate its root view and returns that view. onViewCreated
 * then runs the delegate's initWidget and the subclass hooks initView, bindEvenListener and
 * initData, in that order, so each hook can rely on the widgets found before it. onDestroy ends
 * with the onFinish hook.
 */
package com.dornevan.sleepbar.mvp_frame.presenter;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dornevan.sleepbar.mvp_frame.view.IDelegate;

/**
 * Fragment 作为 Presenter，视图交给 viewDelegate
 */
public abstract class FragmentV4Presenter<T extends IDelegate> extends Fragment {

    protected T viewDelegate;

    protected abstract Class<T> getDelegateClass();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // newInstance needs an accessible no-argument constructor; any failure is rethrown
            // unchecked, so the fragment never comes up without its delegate.
            viewDelegate = getDelegateClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException("create IDelegate error", e);
        }
        viewDelegate.create(inflater, container, savedInstanceState);
        return viewDelegate.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewDelegate.initWidget();
        initView();
        bindEvenListener();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        onFinish();
    }

    protected void initView() {
    }

    protected void bindEvenListener() {
    }

    protected void initData() {
    }

    /**
     * invoke when destroy
     */
    protected void onFinish() {
    }
}
