/*
 * Tests of reading and writing stories against the live server whose base URL comes from the
 * sleepbar.web property. A story posted straight to the server has to appear on the story tab, an
 * answer that arrives after leaving the tab is still applied, the write tab sends the stored user
 * id, a blank story is refused locally, and a refusal from the server reaches onFailure.
 */
package com.dornevan.sleepbar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.dornevan.sleepbar.common.OnNetResponseListener;
import com.dornevan.sleepbar.common.UserDAO;
import com.dornevan.sleepbar.model.write.WriteItem;
import com.dornevan.sleepbar.model.write.WriteModelImpl;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.FormBody;
import okhttp3.Request;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StoryWriteTest {

    private static final String SERVER = System.getProperty("sleepbar.web");
    private AppHost app;

    @Before
    public void start() {
        app = new AppHost();
    }

    @After
    public void stop() {
        app.close();
    }

    private static String call(Request.Builder request) throws Exception {
        // Runs synchronously on the app's shared client and returns the body as text; a non-2xx
        // answer is returned too, and only a network failure throws.
        return OkHttpUtils.getOkHttpClient().newCall(request.build()).execute().body().string();
    }

    private static void serverStores(String story) throws Exception {
        // Posts under user id "u" and ignores the answer, so a failed store only shows later as a
        // story that never appears.
        call(new Request.Builder().url(SERVER + "/ctl/sleep/writeStory")
                .post(new FormBody.Builder().add("userId", "u").add("content", story).build()));
    }

    @Test
    public void storyWrittenToServerShowsOnStoryTab() throws Exception {
        String story = "story " + System.nanoTime();
        serverStores(story);
        TextView content = app.view(R.id.tv_story_content);
        AppHost.settle();
        // the server answers each read with one of its stories at random: tap until it is this one
        for (int i = 0; i < 300 && !story.equals(content.getText().toString()); i++) {
            // Each tap on the title asks for another story, and settle waits for its answer before
            // the text is compared.
            app.click(R.id.tv_story);
            AppHost.settle();
        }
        assertEquals(story, content.getText().toString());
    }

    @Test
    public void storyAnsweredAfterLeavingTheTabIsSetWithoutCrash() throws Exception {
        String story = "story " + System.nanoTime();
        serverStores(story);
        AppHost.settle();
        TextView content = app.view(R.id.tv_story_content);
        // After clearing, any non-empty text can only come from the request sent below.
        content.setText("");
        // The click has no idle after it, and the tab switch follows at once, so the answer
        // arrives after the story fragment has left the screen.
        app.view(R.id.tv_story).performClick();
        app.activity.get().findViewById(R.id.main_tool_write).performClick();
        // Applies the tab switch now instead of on a later looper pass, before the answer is
        // settled.
        app.activity.get().getSupportFragmentManager().executePendingTransactions();
        AppHost.settle();
        assertTrue(content.getText().length() > 0);
    }

    @Test
    public void writeSendsStoredUserIdAndToastsSuccess() throws Exception {
        String userId = "writer " + System.nanoTime();
        String story = "睡前故事 " + System.nanoTime();
        UserDAO.getInstance(app.activity.get()).setUser_id(userId);
        app.click(R.id.main_tool_write);
        ((EditText) app.view(R.id.et_content)).setText(story);
        app.click(R.id.tv_send);
        assertTrue(AppHost.waitFor(() -> "发送心事成功!".equals(ShadowToast.getTextOfLatestToast())));
        JSONObject found = null;
        // Each read returns some story; up to 1000 reads look for this one, and if none matches,
        // found stays null and the last line fails.
        for (int i = 0; i < 1000 && found == null; i++) {
            JSONObject data = new JSONObject(call(new Request.Builder().url(SERVER + "/ctl/sleep/getStory"))).getJSONObject("data");
            found = story.equals(data.getString("content")) ? data : null;
        }
        assertEquals(userId, found.getString("user_id"));
    }

    @Test
    public void blankStoryToastsAndSendsNothing() {
        app.click(R.id.main_tool_write);
        ((EditText) app.view(R.id.et_content)).setText("  \n ");
        app.click(R.id.tv_send);
        assertEquals("请输入故事", ShadowToast.getTextOfLatestToast());
        // No call in flight right after the click shows that the blank text was refused before any
        // request was made.
        assertEquals(0, OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount());
    }

    @Test
    public void serverRefusalReachesOnFailureWithItsMsg() {
        final String[] result = new String[1];
        // Calls the model directly with a one-space story, so the write tab's local check is
        // bypassed and the refusal has to come from the server.
        new WriteModelImpl().writeStory(app.activity.get(), "u", " ", new OnNetResponseListener<WriteItem>() {
            @Override
            public void onFailure(String msg) {
                result[0] = "failure: " + msg;
            }

            @Override
            public void onSuccess(WriteItem data) {
                result[0] = "success";
            }
        });
        assertTrue(AppHost.waitFor(() -> result[0] != null));
        assertEquals("failure: 故事不能为空", result[0]);
    }
}
