/*
 * Serializable bean for one story: its numeric id and its text. Gson fills story_id and content
 * from JSON fields of the same names.
 */
package com.dornevan.sleepbar.model.story;

import java.io.Serializable;

/**
 * 故事bean
 */

public class StoryItem implements Serializable {

   private  int story_id;   // THE STORY ID

    private String content;

    public void setStory_id(int story_id)
    {
        this.story_id = story_id;
    }

    public int getStory_id()
    {
        return story_id;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public String getContent()
    {
        return content;
    }
}
