/*
 * Robolectric tests of the running app through AppHost. Tab clicks have to put the matching
 * fragment in the container and select only that tab, the mine tab has to show the version name,
 * and the service has to keep one socket, which closing the app disconnects.
 */
package com.dornevan.sleepbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.dornevan.sleepbar.presenter.fragment.MineFragment;
import com.dornevan.sleepbar.presenter.fragment.StoryFragment;
import com.dornevan.sleepbar.presenter.fragment.TalkFragment;
import com.dornevan.sleepbar.presenter.fragment.WriteFragment;
import com.dornevan.sleepbar.socket.UserStatus;

import io.socket.client.Socket;
import io.socket.thread.EventThread;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * All four tabs, so a check can confirm that only the clicked one is selected.
     */
    private static final int[] TABS = {R.id.main_tool_story, R.id.main_tool_talk, R.id.main_tool_write, R.id.main_tool_mine};

    @Test
    public void opensOnStoryTabAndEachTabShowsItsFragmentAlone() {
        AppHost app = new AppHost();
        assertShown(app, R.id.main_tool_story, StoryFragment.class);
        // Ends on story again, so returning to the first tab is checked too.
        int[] tabs = {R.id.main_tool_talk, R.id.main_tool_write, R.id.main_tool_mine, R.id.main_tool_story};
        Class<?>[] fragments = {TalkFragment.class, WriteFragment.class, MineFragment.class, StoryFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            app.click(tabs[i]);
            assertShown(app, tabs[i], fragments[i]);
        }
        app.close();
    }

    private static void assertShown(AppHost app, int tab, Class<?> fragment) {
        Fragment shown = app.activity.get().getSupportFragmentManager().findFragmentById(R.id.main_fragment_container);
        assertTrue(fragment.isInstance(shown));
        for (int t : TABS) {
            // Each tab has to be selected exactly when it is the one just clicked.
            assertEquals(t == tab, app.view(t).isSelected());
        }
    }

    @Test
    public void mineShowsVersionName() {
        AppHost app = new AppHost();
        app.click(R.id.main_tool_mine);
        // The whole text is compared, so any prefix or formatting the mine tab adds is part of the
        // check.
        assertEquals("v1.0", ((TextView) app.view(R.id.tv_version_now)).getText().toString());
        app.close();
    }

    @Test
    public void serviceKeepsOneSocketAndDestroyDisconnectsIt() throws Exception {
        AppHost app = new AppHost();
        Socket socket = UserStatus.getSocket();
        assertTrue(socket.connected());
        // A second start command has to reuse the socket the first one opened.
        app.service.startCommand(0, 2);
        assertSame(socket, UserStatus.getSocket());
        app.close();
        assertFalse(socket.connected());
        // once the socket's thread has run what the disconnect queued, no other socket was opened
        CountDownLatch drained = new CountDownLatch(1);
        EventThread.nextTick(drained::countDown);
        // A false here means the event thread did not reach the queued task within ten seconds.
        assertTrue(drained.await(10, TimeUnit.SECONDS));
        // Null and the same socket both pass; only a different socket object fails.
        assertTrue(UserStatus.getSocket() == null || UserStatus.getSocket() == socket);
    }
}
