/*
 * Lets the user submit a story: a click on the send view resolves a user id, stores it, trims the
 * typed text and, if that text is not empty, passes both to WriteModel.writeStory. The model
 * reports back through OnNetResponseListener, and both its success and failure branches hide the
 * keyboard and show a long toast. initView creates the model before wiring the click, so the
 * listener finds it set; onFinish has nothing to release.
 */
package com.dornevan.sleepbar.presenter.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.common.OnNetResponseListener;
import com.dornevan.sleepbar.common.UserDAO;
import com.dornevan.sleepbar.model.write.WriteItem;
import com.dornevan.sleepbar.model.write.WriteModel;
import com.dornevan.sleepbar.model.write.WriteModelImpl;
import com.dornevan.sleepbar.mvp_frame.presenter.FragmentV4Presenter;
import com.dornevan.sleepbar.presenter.util.CodeUtil;
import com.dornevan.sleepbar.presenter.util.ImeiUtil;
import com.dornevan.sleepbar.presenter.util.MacUtil;
import com.dornevan.sleepbar.presenter.util.ToastUtil;
import com.dornevan.sleepbar.view.delegate.WriteDelegate;

public class WriteFragment extends FragmentV4Presenter<WriteDelegate> {

    private TextView tvSend;
    private EditText etContent;
    private WriteModel writeModel;

    @Override
    protected Class<WriteDelegate> getDelegateClass() {
        return WriteDelegate.class;
    }

    @Override
    protected void initView() {
        writeModel = new WriteModelImpl();
        assignViews();
        initClick();
    }

    private void assignViews(){
        tvSend = viewDelegate.get(R.id.tv_send);
        etContent = viewDelegate.get(R.id.et_content);
    }

    private void initClick() {
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same fallback order as TalkFragment: stored id, IMEI, context MAC, local MAC,
                // each tried only while the value is still null or empty.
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

                UserDAO.getInstance(getActivity()).setUser_id(userId);

                String content = etContent.getText().toString().trim();
                // Whitespace-only input is trimmed to "" and gets a short prompt toast; nothing is
                // sent.
                if (content.isEmpty()) {
                    Toast.makeText(getActivity(), "请输入故事", Toast.LENGTH_SHORT).show();
                }else{
                    // The input field is not cleared on either result, so the text stays in place
                    // for a resend.
                    writeModel.writeStory(getActivity(), userId, content, new OnNetResponseListener<WriteItem>() {
                        @Override
                        public void onSuccess(WriteItem data) {
                            ToastUtil.showToastLong(getActivity(), "发送心事成功!");
                            CodeUtil.hideKeyboard(getActivity());

                        }

                        @Override
                        public void onFailure(String error) {
                            CodeUtil.hideKeyboard(getActivity());
                            // ToastUtil ignores a null or empty error, so such a failure only
                            // hides the keyboard.
                            ToastUtil.showToastLong(getActivity(), error);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onFinish() {

    }

}
