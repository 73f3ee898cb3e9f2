/*
 * Talk-tab tests against the live socket server. A second client records every "new message"
 * event. The tests check sending, the refusal of an empty message, and that received messages
 * appear once, are stored in Realm and are listed again after leaving the tab and after restarting
 * the app.
 */
package com.dornevan.sleepbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dornevan.sleepbar.common.UserDAO;
import com.dornevan.sleepbar.reaml.ChartReaml;
import com.dornevan.sleepbar.socket.UserStatus;

import io.realm.Realm;
import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TalkTest {

    private AppHost app;
    private Socket other;
    /**
     * Filled on the socket's event thread and polled on the test thread, hence a blocking queue.
     */
    private final BlockingQueue<String> received = new LinkedBlockingQueue<String>();

    @Before
    public void start() throws Exception {
        app = new AppHost();
        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection instead of sharing the manager of the
        // app's socket for the same URL.
        options.forceNew = true;
        other = IO.socket(System.getProperty("sleepbar.socket_url"), options);
        other.on("new message", args -> received.add(args[0].toString()));
        other.connect();
        // The tests wait for this connection so that nothing the app sends goes out before this
        // client can receive it.
        assertTrue(AppHost.waitFor(other::connected));
        app.click(R.id.main_tool_talk);
    }

    @After
    public void stop() {
        other.disconnect();
        app.close();
    }

    private ListAdapter shownList() {
        return ((ListView) app.view(R.id.lv_content)).getAdapter();
    }

    private ChartReaml shown(int position) {
        return (ChartReaml) shownList().getItem(position);
    }

    private int shownCount() {
        return shownList().getCount();
    }

    private static int stored() {
        // Counts every ChartReaml row in the default Realm.
        return Realm.getDefaultInstance().where(ChartReaml.class).findAll().size();
    }

    @Test
    public void sendShowsOwnBubbleStoresItAndReachesOthers() throws Exception {
        String text = "晚安 " + System.nanoTime();
        UserDAO.getInstance(app.activity.get()).setUser_id("sender");
        EditText input = app.view(R.id.et_send);
        input.setText(text);
        app.click(R.id.tv_send);
        // Waits up to ten seconds for the server to pass the message on; a null from poll makes
        // the JSONObject constructor throw.
        JSONObject message = new JSONObject(received.poll(10, TimeUnit.SECONDS));
        assertEquals("sender", message.getString("user_id"));
        assertEquals(text, message.getString("content"));
        assertEquals(1, shownCount());
        // Owner 1 marks the sender's own bubble, and 0 a received one, as the receive test checks.
        assertEquals(1, shown(0).getOwner());
        assertEquals(text, shown(0).getContent());
        assertEquals("", input.getText().toString());
        assertTrue(AppHost.waitFor(() -> stored() == 1));
    }

    @Test
    public void emptyTextToastsAndEmitsNothing() throws Exception {
        app.click(R.id.tv_send);
        assertEquals("请输入发送内容", ShadowToast.getTextOfLatestToast());
        // One second with nothing received is taken as nothing emitted.
        assertNull(received.poll(1, TimeUnit.SECONDS));
        assertEquals(0, shownCount());
    }

    @Test
    public void receivedMessagesShowOnceAreStoredAndListedAgain() throws Exception {
        // the repeat must come within the same second as the first
        while (System.currentTimeMillis() % 1000 > 300) {
            Thread.sleep(5);
        }
        // Two identical messages sent together; only one may show, because they count as a repeat.
        other.emit("send msg", new JSONObject().put("user_id", "AA:BB:CC:DD:EE:FF").put("content", "hi"));
        other.emit("send msg", new JSONObject().put("user_id", "AA:BB:CC:DD:EE:FF").put("content", "hi"));
        // the next one once "hi" shows: two messages in the same millisecond share a primary key
        assertTrue(AppHost.waitFor(() -> shownCount() == 1));
        other.emit("send msg", new JSONObject().put("user_id", "AA:BB:CC:DD:EE:FF").put("content", "bye"));
        assertTrue(AppHost.waitFor(() -> shownCount() == 2 && "bye".equals(shown(1).getContent())));
        assertEquals("hi", shown(0).getContent());
        assertEquals(0, shown(0).getOwner());
        // The sender id is shown with its colons removed.
        assertEquals("AABBCCDDEEFF", shown(0).getCreator());
        // Two rows, not three, confirms that the repeat was kept out of the store as well.
        assertTrue(AppHost.waitFor(() -> stored() == 2));

        // Leaving and reopening the tab reloads the list; it still has to show both messages and
        // must not add a second "new message" listener to the app's socket.
        app.click(R.id.main_tool_story);
        app.click(R.id.main_tool_talk);
        assertTrue(AppHost.waitFor(() -> shownCount() == 2));
        assertEquals("bye", shown(1).getContent());
        assertEquals(1, UserStatus.getSocket().listeners("new message").size());

        app.close();
        // A new AppHost restarts the activity and the service, so the two messages now have to
        // come from what was stored.
        app = new AppHost();
        app.click(R.id.main_tool_talk);
        assertTrue(AppHost.waitFor(() -> shownCount() == 2));
        assertEquals("hi", shown(0).getContent());
    }
}
