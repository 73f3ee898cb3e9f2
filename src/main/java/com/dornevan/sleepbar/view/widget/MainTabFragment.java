/*
 * Shows a bottom tab bar and swaps one of four content fragments into
 * R.id.main_fragment_container. onCreateView inflates the bar, wires the four tab views to this
 * fragment's onClick, takes the FragmentManager and only then selects the story tab; onTabSelected
 * needs both the tab views and the manager. onClick maps each tab view id to a flag. onTabSelected
 * hides the keyboard, creates the chosen fragment on first use and keeps it, replaces the
 * container's contents with it, and marks only the matching tab as selected.
 */
package com.dornevan.sleepbar.view.widget;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.presenter.fragment.MineFragment;
import com.dornevan.sleepbar.presenter.fragment.StoryFragment;
import com.dornevan.sleepbar.presenter.fragment.TalkFragment;
import com.dornevan.sleepbar.presenter.fragment.WriteFragment;
import com.dornevan.sleepbar.presenter.util.CodeUtil;

public class MainTabFragment extends Fragment implements View.OnClickListener {
    /**
     * A new transaction is begun for each selection and committed right away, so this only ever
     * holds the most recent one.
     */
    private FragmentTransaction mTransaction;
    private FragmentManager mFragmentManager;      //管理Fragment
    /**
     * Each of these four fragments is created on the first selection of its tab and then reused,
     * so going back to a tab shows the same instance.
     */
    private StoryFragment storyFragment;              //底部故事版面
    private TalkFragment talkFragment;                  //底部广播版面
    private WriteFragment writeFragment;                  //底部写条目版面
    private MineFragment mineFragment;                  //底部我的版面
    /**
     * Values 1 to 4 stand for story, talk, write and mine; onTabSelected ignores any other value.
     */
    private final int FLAG_TAB_ONE = 1, FLAG_TAB_TWO = 2, FLAG_TAB_THREE = 3, FLAG_TAB_FOUR = 4;
    private LinearLayout main_tool_story, main_tool_talk, main_tool_write, main_tool_mine;
    /**
     * onTabSelected resets this to false on every tab change.
     */
    private Boolean mIntentHome = false;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.activity_main_toolbar, container, false);

        init(mainView);
        // This is the manager that holds this fragment, not its child manager. It must be assigned
        // before onTabSelected runs, because every branch begins a transaction on it.
        mFragmentManager = getFragmentManager();
        // The story tab is the default; init has already marked it as selected, and this call sets
        // that flag again.
        onTabSelected(FLAG_TAB_ONE);
        return mainView;
    }

    private void init(View view) {
        main_tool_story = view.findViewById(R.id.main_tool_story);
        main_tool_talk = view.findViewById(R.id.main_tool_talk);
        main_tool_write = view.findViewById(R.id.main_tool_write);
        main_tool_mine = view.findViewById(R.id.main_tool_mine);

        main_tool_story.setOnClickListener(this);
        main_tool_talk.setOnClickListener(this);
        main_tool_write.setOnClickListener(this);
        main_tool_mine.setOnClickListener(this);
        main_tool_story.setSelected(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // For example, a tap on R.id.main_tool_talk gives FLAG_TAB_TWO, and the first time this
        // creates a TalkFragment that replaces whatever the container holds. An unknown id falls
        // to default and changes nothing.
        switch (v.getId()) {
            case R.id.main_tool_mine:
                onTabSelected(FLAG_TAB_FOUR);
                break;
            case R.id.main_tool_story:
                onTabSelected(FLAG_TAB_ONE);
                break;
            case R.id.main_tool_talk:
                onTabSelected(FLAG_TAB_TWO);
                break;
            case R.id.main_tool_write:
                onTabSelected(FLAG_TAB_THREE);
                break;
            default: {

                break;
            }
        }
    }

    private void onTabSelected(int flagTab) {
        // The keyboard is hidden on every selection, even when the current tab is tapped again.
        CodeUtil.hideKeyboard(getActivity());
        mIntentHome = false;
        //显示故事界面
        if (flagTab == FLAG_TAB_ONE) {
            if (storyFragment == null) {
                storyFragment = new StoryFragment();
            }

            mTransaction = mFragmentManager.beginTransaction();
            // replace removes whatever fragment is in the container, so tapping the current tab
            // swaps that fragment for itself.
            mTransaction.replace(R.id.main_fragment_container, storyFragment);
            // commit schedules the change rather than running it at once, and it throws if the
            // host has already saved its state.
            mTransaction.commit();

            // All four flags are written in each branch, so exactly one tab is shown as selected
            // afterwards.
            main_tool_story.setSelected(true);
            main_tool_talk.setSelected(false);
            main_tool_write.setSelected(false);
            main_tool_mine.setSelected(false);
        }
        //显示广播界面
        else if (flagTab == FLAG_TAB_TWO) {
            if (talkFragment == null) {
                talkFragment = new TalkFragment();
            }

            mTransaction = mFragmentManager.beginTransaction();
            mTransaction.replace(R.id.main_fragment_container, talkFragment);
            mTransaction.commit();

            main_tool_story.setSelected(false);
            main_tool_talk.setSelected(true);
            main_tool_write.setSelected(false);
            main_tool_mine.setSelected(false);
        }
        //显示条目写作界面
        else if (flagTab == FLAG_TAB_THREE) {
            // Here the transaction begins before the fragment is created; nothing runs in between,
            // so the result matches the other branches.
            mTransaction = mFragmentManager.beginTransaction();

            if (writeFragment == null) {
                writeFragment = new WriteFragment();
            }

            mTransaction.replace(R.id.main_fragment_container, writeFragment);
            mTransaction.commit();

            main_tool_story.setSelected(false);
            main_tool_talk.setSelected(false);
            main_tool_write.setSelected(true);
            main_tool_mine.setSelected(false);
        }
        //显示我的信息界面
        else if (flagTab == FLAG_TAB_FOUR) {
            if (mineFragment == null) {
                mineFragment = new MineFragment();
            }

            mTransaction = mFragmentManager.beginTransaction();
            mTransaction.replace(R.id.main_fragment_container, mineFragment);
            mTransaction.commit();

            main_tool_story.setSelected(false);
            main_tool_talk.setSelected(false);
            main_tool_write.setSelected(false);
            main_tool_mine.setSelected(true);

        }
    }

    /**
     * Like onResume and onHiddenChanged, this only defers to Fragment; the tab fragments remain in
     * their fields until this object is discarded.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
