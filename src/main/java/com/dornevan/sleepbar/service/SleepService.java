/*
 * Runs an Android service that opens a Socket.IO client connection to SOCKET_URL and shares it
 * through the static holder in UserStatus. The first onStartCommand calls setSocket, which builds
 * a TLS context with platform defaults, creates and connects the socket, and stores it both in
 * mSocket and in UserStatus. onBind then attaches listeners to that shared socket, so the service
 * must be started before it is bound. The disconnect listener closes the shared socket and calls
 * setSocket again. The binder only toggles isSaveInService, and onDestroy removes the disconnect
 * listener before it disconnects.
 */
package com.dornevan.sleepbar.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.dornevan.sleepbar.socket.UserStatus;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import javax.net.ssl.SSLContext;

/**
 * Holds the socket connection. The first start request opens it and publishes it through
 * UserStatus.
 */
public class SleepService extends Service {
    private String TAG = "SleepService";
    /**
     * setSocket assigns a new socket only while this is true.
     */
    private boolean isHttps = true;

    /**
     * Read once, when the class loads; the system property, if it is set, replaces the built-in
     * default.
     */
    private static final String SOCKET_URL = System.getProperty("sleepbar.socket_url", "http://203.0.113.1:1338"); //Socket 服务器地址

    /**
     * sendToUI sets this to false, while setIsSaveInSer and onUnbind set it back to true.
     */
    private boolean isSaveInService = true;

    /**
     * Stays null until setSocket succeeds, and onStartCommand uses that null to decide whether to
     * connect.
     */
    private Socket mSocket;
    private SleepBinder mBinder = new SleepBinder();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // The listeners attach to whatever UserStatus.getSocket() returns, which relies on an
        // earlier start request having run setSocket.
        receiveData();
        return mBinder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d(TAG, "onCreate ... ");
    }

    /**
     * Registers one listener per connection event on the shared socket; only the disconnect
     * listener changes any state.
     */
    private void receiveData() {
        //socket.on() 添加对应处理 client 端的返回
        UserStatus.getSocket().on("disconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "disconnect ... =");
                // The null check skips the close when the shared reference has already been
                // cleared. closeSocket also sets it to null, and the setSocket call after this
                // block creates a replacement and publishes it again.
                try {
                    if (UserStatus.getSocket() != null) {
                        UserStatus.closeSocket();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //自动重连
                setSocket();
            }
        }).on("ping", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // This listener and each one after it only log the event name.
                Log.d(TAG, "EVENT_PING ... =");
            }
        }).on("pong", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_PONG ... =");
            }
        }).on("open", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_OPEN ... =");
            }
        }).on("close", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_CLOSE ... =");
            }
        }).on("packet", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_PACKET ... =");
            }
        }).on("error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_ERROR ... =");
            }
        }).on("connect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_CONNECT_ERROR ... =");
            }
        }).on("connect_timeout", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_CONNECT_TIMEOUT ... =");
            }
        }).on("reconnect", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_RECONNECT ... =");
            }
        }).on("reconnect_error", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_RECONNECT_ERROR ... =");
            }
        }).on("reconnect_failed", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_RECONNECT_FAILED ... =");
            }
        }).on("reconnect_attempt", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_RECONNECT_ATTEMPT ... =");
            }
        }).on("reconnecting", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Log.d(TAG, "EVENT_RECONNECTING ... =");
            }
        });
    }

    /**
     * Handle given to bound clients. sendToUI clears isSaveInService and setIsSaveInSer sets it
     * again.
     */
    public class SleepBinder extends Binder {
        public void sendToUI() {
            isSaveInService = false;
        }

        public void setIsSaveInSer() {
            isSaveInService = true;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand ... ");
        // Repeated start requests keep the connection that is already open.
        if (mSocket == null) {
            setSocket();
        }
        // The default return value of Service.onStartCommand asks the system to restart the
        // service if it is killed.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 说明：建立Socket连接
     */
    private void setSocket() {
        try {
            // Any exception is printed and swallowed. If the failure comes before the assignment,
            // mSocket keeps its old value, and when that value is null the next start request
            // tries again.
            try {
                // 使用系统默认的证书校验
                SSLContext sc = SSLContext.getInstance("TLS");
                // Null arguments select the platform's default key managers, trust managers and
                // random source.
                sc.init(null, null, null);
                IO.Options opts = new IO.Options();
                opts.sslContext = sc;
                // When isHttps is false, no socket is created, and the calls below use whatever
                // mSocket already holds; a null there ends in the catch.
                if (isHttps)
                    mSocket = IO.socket(SOCKET_URL, opts);
                Log.d(TAG, "mSocket ... = " + mSocket);
                //开启连接
                mSocket.connect();
                // The socket is published only after connect() is called, so UserStatus never
                // receives one whose setup threw earlier.
                UserStatus.setSocket(mSocket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        mBinder.setIsSaveInSer();
        // The default return of false means that a later bind gets onBind again, not onRebind.
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //断开 Socket 链接 (its "disconnect" listener is removed first, so that it opens no new socket)
        mSocket.off("disconnect");
        mSocket.disconnect();
        // setSocket stores the same object in mSocket and in UserStatus, so this normally repeats
        // the disconnect above.
        UserStatus.getSocket().disconnect();
    }
}
