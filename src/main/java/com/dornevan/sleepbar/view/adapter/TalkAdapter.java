/*
 * Fills each chat row from a ChartReaml through CommonAdapter's convert callback. The record's
 * owner decides which bubble shows, the content fills that bubble's text, and a left bubble also
 * gets a label derived from the creator by hashing. If deriving the label fails for any reason, a
 * fixed stranger label is shown instead.
 */
package com.dornevan.sleepbar.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.common.AppConstant;
import com.dornevan.sleepbar.presenter.util.AESUtils;
import com.dornevan.sleepbar.reaml.ChartReaml;
import com.dornevan.sleepbar.view.adapter.common.CommonAdapter;
import com.dornevan.sleepbar.view.adapter.common.ViewHolder;

import java.util.List;

/**
 * 说明：聊天界面展示
 */
public class TalkAdapter extends CommonAdapter<ChartReaml> {
    public TalkAdapter(Context context, List<ChartReaml> mDatas, int itemLayoutId) {
        super(context, mDatas, itemLayoutId);
    }

    @Override
    public void convert(ViewHolder helper, ChartReaml chart, int position) {
        RelativeLayout rl_left = helper.getView(R.id.rl_left);
        RelativeLayout rl_right = helper.getView(R.id.rl_right);
        TextView tv_left = helper.getView(R.id.tv_left);
        TextView tv_left_creator = helper.getView(R.id.tv_left_creator);
        TextView tv_right = helper.getView(R.id.tv_right);
        // OWNER_OTHER shows the left bubble with a creator label, and any other value shows the
        // right bubble. Both branches set visibility because rows are reused.
        if (chart.getOwner() == AppConstant.OWNER_OTHER) {
            rl_left.setVisibility(View.VISIBLE);
            rl_right.setVisibility(View.GONE);
            tv_left.setText(chart.getContent());
            // A null creator, a creator shorter than two characters, any exception from
            // AESUtils.md5, or a hash shorter than 16 characters all land in the catch. A creator
            // of exactly two characters is hashed as the empty string.
            try {
                //去掉 creator 末尾两位后取 md5，显示其后 16 位
                String creator = AESUtils.md5(chart.getCreator().substring(0, chart.getCreator().length() - 2));
                // For a 32-character hash, this keeps characters 16 through 31, which is the
                // second half.
                creator = creator.substring(creator.length() - 16, creator.length());
                tv_left_creator.setText(" -- " + creator);
            } catch (Exception e) {
                tv_left_creator.setText(" -- 陌生人");
            }

        } else {
            rl_left.setVisibility(View.GONE);
            rl_right.setVisibility(View.VISIBLE);
            // Right bubbles show no creator label.
            tv_right.setText(chart.getContent());
        }
    }
}
