/*
 * The launcher activity: it initialises Realm, starts and then binds SleepService with one intent,
 * and builds and shows the MainDelegate view itself, then runs its initWidget and
 * initTransparentBar.
 */
package com.dornevan.sleepbar.presenter.activity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import com.dornevan.sleepbar.service.SleepService;
import com.dornevan.sleepbar.view.delegate.MainDelegate;

import io.realm.Realm;

/**
 * 启动页：底部 tab 栏，并启动、绑定保持 Socket 的 SleepService
 */
public class MainActivity extends BaseActivity {

    private MainDelegate viewDelegate = new MainDelegate();

    /**
     * Both callbacks are empty; the connection is held so that destroy can unbind the same one.
     */
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm.init has to run before any Realm instance is opened, so it comes first.
        Realm.init(this);
        // 先启动：onStartCommand 建立 Socket，onBind 再给它加监听
        Intent intent = new Intent(this, SleepService.class);
        startService(intent);
        bindService(intent, connection, BIND_AUTO_CREATE);
        viewDelegate.create(getLayoutInflater(), null, savedInstanceState);
        setContentView(viewDelegate.getRootView());
        viewDelegate.initWidget();
        initTransparentBar();
    }

    @Override
    public void destroy() {
        unbindService(connection);
    }
}
