/*
 * Wraps the private "sleep_user" SharedPreferences file as one shared string store for a user id
 * and any keyed strings. Missing keys read back as an empty string. Every write goes through the
 * single editor made in the constructor and is saved with commit, which writes synchronously.
 */
package com.dornevan.sleepbar.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class UserDAO {

    private static UserDAO mInstance = null;

    private SharedPreferences preference;

    private SharedPreferences.Editor editor;

    private String USER_ID = "USER_ID";

    /**
     * The editor is created here and committed later in each setter, which the lint check cannot
     * see, hence the suppression.
     */
    @SuppressLint("CommitPrefEdits")
    public UserDAO(Context context) {
        preference = context.getSharedPreferences("sleep_user", Context.MODE_PRIVATE);
        editor = preference.edit();
    }

    /**
     * The first call's context builds the instance, and later calls reuse it and ignore their
     * argument.
     */
    public static UserDAO getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new UserDAO(context);
        }
        return mInstance;
    }


    public String getUser_id() {
        return preference.getString(USER_ID, "");
    }

    public void setUser_id(String user_id) {
        editor.putString(USER_ID, user_id);
        editor.commit();
    }

    public String getObject(String key) {
        return preference.getString(key, "");
    }

    public void setObject(String key,String object) {
        editor.putString(key, object);
        editor.commit();
    }

    public void clearValue(){
        editor.clear().commit();
    }

    public void clearObjectValue(String key){
        // A key that is absent causes no remove and no commit.
        if(preference.contains(key)){
            editor.remove(key).commit();
        }
    }

}
