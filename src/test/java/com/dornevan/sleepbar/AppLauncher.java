package com.dornevan.sleepbar;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start here, outside the test run: with the server stand-in running,
 * `mvn test -Dtest=AppLauncher` runs the app under Robolectric and prints the screen's text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() {
        AppHost app = new AppHost();
        TextView story = app.view(R.id.tv_story_content);
        AppHost.waitFor(() -> story.getText().length() > 0);
        print(app.activity.get().getWindow().getDecorView());
        app.close();
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("[screen] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
