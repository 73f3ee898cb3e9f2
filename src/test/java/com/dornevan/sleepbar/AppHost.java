package com.dornevan.sleepbar;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.dornevan.sleepbar.presenter.activity.MainActivity;
import com.dornevan.sleepbar.service.SleepService;
import com.dornevan.sleepbar.socket.UserStatus;
import com.zhy.http.okhttp.OkHttpUtils;

import io.socket.client.Socket;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Does Android's part for the app under Robolectric: launches MainActivity, creates SleepService
 * for the start and bind requests the activity made, and runs the main looper.
 */
public class AppHost {

    public final ActivityController<MainActivity> activity;
    public final ServiceController<SleepService> service;

    public AppHost() {
        activity = Robolectric.buildActivity(MainActivity.class).setup();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (start == null || shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty()) {
            throw new IllegalStateException("MainActivity neither started nor bound SleepService");
        }
        service = Robolectric.buildService(SleepService.class, start).create().startCommand(0, 1).bind();
        waitFor(() -> UserStatus.getSocket().connected());
    }

    public <T extends View> T view(int id) {
        idle();
        return activity.get().findViewById(id);
    }

    public void click(int id) {
        view(id).performClick();
        idle();
    }

    /** Runs what is due on the main looper, animations included. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    public static boolean waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return false;
    }

    /** Waits until no request is on its way, then runs what it posted to the main looper. */
    public static void settle() {
        waitFor(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Ends the app once its requests are answered, and waits until its socket is disconnected. */
    public void close() {
        settle();
        Socket socket = UserStatus.getSocket();
        activity.pause().stop().destroy();
        service.unbind().destroy();
        waitFor(() -> !socket.connected());
    }
}
