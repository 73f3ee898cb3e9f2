/*
 * Shows a chat room: stored ChartReaml records are loaded from Realm into a ListView, incoming
 * "new message" socket events are added as OWNER_OTHER entries, and text the user types is emitted
 * as "send msg" and added as an OWNER entry. Both directions end in setTalk, which appends to the
 * shared chartList, refreshes the adapter, scrolls to the newest row and writes a copy to Realm
 * asynchronously. initView must run before initData, because it creates the realm, list and
 * adapter that the query and listener use. mHandler carries socket callbacks onto its own thread.
 * onFinish cancels the last write, detaches the listener, closes the realm and drops pending
 * handler messages.
 */
package com.dornevan.sleepbar.presenter.fragment;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.common.AppConstant;
import com.dornevan.sleepbar.common.UserDAO;
import com.dornevan.sleepbar.mvp_frame.presenter.FragmentV4Presenter;
import com.dornevan.sleepbar.presenter.util.CodeUtil;
import com.dornevan.sleepbar.presenter.util.ImeiUtil;
import com.dornevan.sleepbar.presenter.util.MacUtil;
import com.dornevan.sleepbar.reaml.ChartReaml;
import com.dornevan.sleepbar.socket.UserStatus;
import com.dornevan.sleepbar.view.adapter.TalkAdapter;
import com.dornevan.sleepbar.view.delegate.TalkDelegate;

import io.realm.Realm;
import io.realm.RealmAsyncTask;
import io.realm.RealmResults;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

import org.json.JSONObject;

public class TalkFragment extends FragmentV4Presenter<TalkDelegate> {

    private TextView tv_send;
    private EditText et_send;
    private ListView lv_content;
    private TalkAdapter talkAdapter;
    /**
     * Backing list handed to TalkAdapter; initData, setTalk and MessageTimerTask all change this
     * same instance and then notify the adapter.
     */
    private List<ChartReaml> chartList;

    /**
     * Suffix counter for MessageTimerTask entries, raised only inside the posted runnable after
     * the text was built.
     */
    private int count;
    /**
     * Handler() binds to the Looper of the thread that constructs the fragment, so runnables
     * posted from the socket thread run there.
     */
    private Handler mHandler = new Handler();

    private ChartReaml chartReaml;
    private RealmAsyncTask addTask;
    private Realm realm;
    private String TAG = "TalkFragment";
    /**
     * Whole-second timestamp of the last accepted incoming message; together with lastUserId and
     * lastContent it forms the duplicate filter in receiveData.
     */
    private long lastTime;
    private String lastUserId;

    private String lastContent;
    private Socket messageSocket;
    /**
     * Kept so onFinish can pass the same listener instance to off(); a new instance would not
     * match the registered one.
     */
    private Emitter.Listener onNewMessage;


    @Override
    protected Class<TalkDelegate> getDelegateClass() {
        return TalkDelegate.class;
    }

    @Override
    protected void initView() {
        // This instance serves the history query and is closed in onFinish; setTalk gets separate
        // instances that it closes itself.
        realm = Realm.getDefaultInstance();
        lv_content = viewDelegate.get(R.id.lv_content);
        chartList = new ArrayList<ChartReaml>();
        talkAdapter = new TalkAdapter(getActivity(), chartList, R.layout.adapter_talk);
        lv_content.setAdapter(talkAdapter);
        et_send = viewDelegate.get(R.id.et_send);
        tv_send = viewDelegate.get(R.id.tv_send);
        initClick();
    }

    @Override
    protected void initData() {
        // Reads every stored chat row; the list fill is posted so it runs as a message on
        // mHandler's thread, then scrolls to the last row.
        RealmResults<ChartReaml> chartReamls = realm.where(ChartReaml.class).findAll();
        if(chartReamls != null){
            if(mHandler == null){
                mHandler = new Handler();
            }
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    chartList.addAll(chartReamls);
                    talkAdapter.setDatas(chartList);
                    talkAdapter.notifyDataSetChanged();
                    lv_content.setSelection(chartList.size()-1);
                }
            });
        }
        // The listener is attached only after the history fill has been queued, so history lands
        // ahead of live messages posted to the same handler.
        receiveData();
    }

    @Override
    protected void onFinish() {

        // Only the most recent write is held in addTask, so only that one can be cancelled here.
        if (addTask != null && !addTask.isCancelled()) {
            addTask.cancel();
            addTask = null;
        }

        // Removes the "new message" listener that receiveData added when the view was created.
        if(messageSocket != null){
            messageSocket.off("new message", onNewMessage);
        }

        if(realm != null){
            realm.close();
            realm = null;
        }

        if(mHandler != null){
            // Passing null removes every pending runnable, so queued setTalk calls do not reach
            // the views after teardown.
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
    }

    private void initClick() {
        tv_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptSend();
            }
        });
    }

    private void receiveData(){
        // UserStatus supplies one shared socket and a listener is added on each call, so the
        // matching off() in onFinish keeps listeners from piling up across view recreations.
        messageSocket = UserStatus.getSocket();

        messageSocket.on("new message", onNewMessage = new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                // The first argument is expected to be JSON text with user_id and content; a
                // missing key makes getString throw, and the catch below logs it and drops the
                // message.
                final String recv = args[0].toString();
                Log.d(TAG, "new message recv ... = "+recv);
                try {
                    JSONObject jsonObj = new JSONObject(recv);
                    final String user_id = jsonObj.getString("user_id");
                    final String content = jsonObj.getString("content");

                    // Whole seconds: the same user and text at 1000.2 s and 1000.9 s both give
                    // 1000, so the second is dropped; at 1000.9 s and 1001.1 s they give 1000 and
                    // 1001 and both are kept.
                    long time=System.currentTimeMillis()/1000;

                    // Drop a message repeated by the same user within the same second
                    if(time == lastTime && user_id != null &&
                            user_id.equals(lastUserId) && content != null &&
                            content.equals(lastContent)){

                    } else {
                        lastTime = time;
                        lastUserId = user_id;
                        lastContent = content;
                        // The listener runs on the socket's thread, so the list and view work in
                        // setTalk is posted to mHandler.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                // OWNER_OTHER marks a received message. setTalk closes this fresh
                                // Realm instance when the write succeeds or fails.
                                setTalk(user_id, content, AppConstant.OWNER_OTHER, Realm.getDefaultInstance());
                            }
                        });
                    }
                }catch (Exception e){
                    Log.d(TAG, "e ... = "+e);
                }
            }
        });
    }

    private void attemptSend() {
        try{
            // Resolves an identity in this order: stored user id, then IMEI, then the
            // context-based MAC, then the local MAC; the first non-null, non-empty value wins.
            String userId = UserDAO.getInstance(getActivity()).getUser_id();
            if(userId == null || userId.equals("")){
                userId = ImeiUtil.getImei(getActivity());
            }

            if(userId == null || userId.equals("")){
                userId = MacUtil.getMacAddress(getActivity());
            }

            if(userId == null || userId.equals("")){
                userId = MacUtil.getLocalMacAddress();
            }

            // Saved back so later sends, here and in WriteFragment, start from the stored id.
            UserDAO.getInstance(getActivity()).setUser_id(userId);

            // Trimmed first, so input of only spaces counts as empty and only raises the toast.
            String message = et_send.getText().toString().trim();
            if (TextUtils.isEmpty(message)) {
                Toast.makeText(getActivity(),"请输入发送内容", Toast.LENGTH_SHORT).show();
            } else {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("user_id", userId);
                jsonObject.put("content", message);
                Log.d(TAG, "jsonObject = "+jsonObject);
                // Sends the same user_id and content keys that receiveData parses from incoming
                // messages.
                UserStatus.getSocket().emit("send msg", jsonObject);
                // The own message is shown at once as OWNER, without waiting for the server.
                setTalk(userId, message, AppConstant.OWNER, Realm.getDefaultInstance());
                // Cleared only after the emit and local insert, so the text stays in the field if
                // either call throws into the catch below.
                et_send.setText("");
                CodeUtil.hideKeyboard(getActivity());
            }
        }catch (Exception e){
        }

    }

    /**
     * Takes ownership of the realm argument and closes it from the success or error callback;
     * callers pass a fresh default instance for each message. A null user_id throws at contains
     * and is only logged, so nothing is shown or stored.
     */
    private void setTalk(String user_id, String content, int owner, Realm realm){
        try {
            String s = user_id;
            // Colons are stripped from the creator, so a MAC-style id "aa:bb:cc" is stored as
            // "aabbcc", while the user_id sent over the socket keeps its colons.
            if(s.contains(":")){
                s = s.replaceAll(":","");
            }
            final ChartReaml chartReaml = new ChartReaml();
            // Milliseconds here, unlike the whole seconds used for the duplicate check.
            chartReaml.setTime(System.currentTimeMillis());
            chartReaml.setContent(content);
            chartReaml.setCreator(s);
            chartReaml.setOwner(owner);

            // The row is shown before persistence starts, so it stays on screen even if the write
            // fails.
            chartList.add(chartReaml);
            talkAdapter.setDatas(chartList);
            talkAdapter.notifyDataSetChanged();
            lv_content.setSelection(chartList.size()-1);


            // Realm runs execute on a background thread with its own instance (the parameter
            // shadows the outer one) and copies the unmanaged object in; the success and error
            // callbacks return on this thread, where the passed-in realm is closed.
            addTask = realm.executeTransactionAsync(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    if(chartReaml != null) {
                        realm.copyToRealm(chartReaml);
                    }
                }
            }, new Realm.Transaction.OnSuccess() {
                @Override
                public void onSuccess() {
                    Log.d(TAG, "onSuccess");
                    realm.close();
                }
            }, new Realm.Transaction.OnError() {
                @Override
                public void onError(Throwable error) {
                    Log.d(TAG, "error = "+error.getMessage());
                    realm.close();
                }
            });
        }catch (Exception e){
            Log.d(TAG, "e = "+e);
        }
    }

    private void notifyTimer() {
    }

    /**
     * Builds an OWNER_OTHER entry whose content and creator end with count, stores it in the
     * chartReaml field, and posts its insertion at index 0 followed by a scroll to the top.
     */
    private class MessageTimerTask extends TimerTask {
        @Override
        public void run() {
            chartReaml = new ChartReaml();
            chartReaml.setTime(System.currentTimeMillis());
            chartReaml.setOwner(AppConstant.OWNER_OTHER);
            chartReaml.setContent("晚安"+count);
            chartReaml.setCreator("匿名"+count);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    count++;
                    chartList.add(0, chartReaml);
                    talkAdapter.notifyDataSetChanged();
                    lv_content.setSelection(0);
                    notifyTimer();
                }
            });
        }
    }
}
