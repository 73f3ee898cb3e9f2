/*
 * Story screen presenter that requests a story when its data is initialised and again each time
 * tv_story is tapped. Each success replaces storyList with the one returned item and calls
 * setData. setData plays an out animation if the text is visible, and when that ends txtGoIn sets
 * the new text, resets the scroll and plays an in animation. Failures are ignored, so the previous
 * story stays on screen.
 */
package com.dornevan.sleepbar.presenter.fragment;

import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.dornevan.sleepbar.R;
import com.dornevan.sleepbar.common.OnNetResponseListener;
import com.dornevan.sleepbar.model.story.StoryItem;
import com.dornevan.sleepbar.model.story.StoryModel;
import com.dornevan.sleepbar.model.story.StoryModelImpl;
import com.dornevan.sleepbar.mvp_frame.presenter.FragmentV4Presenter;
import com.dornevan.sleepbar.view.delegate.StoryDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 故事
 */
public class StoryFragment extends FragmentV4Presenter<StoryDelegate> implements View.OnClickListener {

    private TextView tv_story_content;

    private StoryModel storyModel;

    /**
     * Holds one story at a time, because each success clears the list before adding.
     */
    private List<StoryItem> storyList = new ArrayList<>();


    @Override
    protected Class<StoryDelegate> getDelegateClass() {
        return StoryDelegate.class;
    }

    @Override
    protected void initView() {
        tv_story_content = viewDelegate.get(R.id.tv_story_content);
        // ScrollingMovementMethod lets long story text scroll inside the TextView.
        tv_story_content.setMovementMethod(ScrollingMovementMethod.getInstance());
        storyModel = new StoryModelImpl();
    }

    @Override
    protected void initData() {
        storyModel.getStory(getContext(), new OnNetResponseListener<StoryItem>() {
            @Override
            public void onSuccess(StoryItem data) {
                // Clearing first keeps one entry, so txtGoIn's random pick always lands on the
                // newest story.
                storyList.clear();
                storyList.add(data);
                setData();
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    @Override
    protected void bindEvenListener() {
        viewDelegate.setOnClickListener(this, R.id.tv_story);
    }

    private void setData(){
        // Only a visible view gets the out animation; a hidden one receives the new text at once.
        if(tv_story_content.getVisibility() == View.VISIBLE){
            Animation ani_middle_out = AnimationUtils.loadAnimation(tv_story_content.getContext(), R.anim.plus_middle_out);
            ani_middle_out.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }
                @Override
                public void onAnimationRepeat(Animation animation) { }
                @Override
                public void onAnimationEnd(Animation animation) {
                    // The text changes only after the out animation ends, so the old story is
                    // never swapped mid-animation.
                    txtGoIn();
                }
            });
            tv_story_content.startAnimation(ani_middle_out);
        }else {
            txtGoIn();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_story:
                // Each tap on tv_story sends a fresh request through the same path as the first
                // load.
                initData();
                break;
        }
    }

    private void txtGoIn(){
        // Math.random() * size is truncated to an index from 0 to size − 1; with one entry, 0.73 *
        // 1 gives 0.73, which becomes index 0. setData runs only after an add, so the list has an
        // entry here.
        tv_story_content.setText(storyList.get((int) (Math.random() * storyList.size())).getContent());
        // Returns to the top so a new story does not open at the old scroll offset.
        tv_story_content.scrollTo(0,0);
        final Animation ani_middle_in = AnimationUtils.loadAnimation(tv_story_content.getContext(), R.anim.plus_middle_in);
        // The view is made visible before the in animation starts so the animation shows, and
        // again when it ends.
        shows();
        ani_middle_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }
            @Override
            public void onAnimationRepeat(Animation animation) {}
            @Override
            public void onAnimationEnd(Animation animation) {
                shows();
            }
        });
        tv_story_content.startAnimation(ani_middle_in);
    }

    private void shows(){
        tv_story_content.setVisibility(View.VISIBLE);
    }

}
