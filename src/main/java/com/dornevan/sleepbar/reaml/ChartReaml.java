/*
 * Holds one chat record as a Realm model: a time that acts as the primary key, a creator, the
 * message content and an owner code. Each public getter and setter goes through a realmGet$ or
 * realmSet$ method, which here reads or writes the plain field. A Realm-generated proxy subclass
 * overrides those methods so that a managed object reads and writes the database instead. The
 * constructor injects the object context only when the instance is such a proxy.
 */
package com.dornevan.sleepbar.reaml;

import io.realm.ChartReamlRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;

public class ChartReaml extends RealmObject implements ChartReamlRealmProxyInterface {

    /**
     * Realm treats time as the primary key, so no two stored records may share the same value.
     */
    @PrimaryKey
    private long time;      //聊天记录时间 (PrimaryKey)
    private String creator;
    private String content;
    /**
     * TalkAdapter compares this with AppConstant.OWNER_OTHER to choose the left or the right
     * bubble.
     */
    private int owner;

    public ChartReaml() {
        // Only a proxy instance gets its object context here; a plain new ChartReaml() just keeps
        // its values in the fields below.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setTime(long time) {
        realmSet$time(time);
    }

    public long getTime() {
        return realmGet$time();
    }

    public void setCreator(String creator) {
        realmSet$creator(creator);
    }

    public String getCreator() {
        return realmGet$creator();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setOwner(int owner) {
        realmSet$owner(owner);
    }

    public int getOwner() {
        return realmGet$owner();
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public String realmGet$creator() {
        return creator;
    }

    @Override
    public int realmGet$owner() {
        return owner;
    }

    @Override
    public long realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$creator(String creator) {
        this.creator = creator;
    }

    @Override
    public void realmSet$owner(int owner) {
        this.owner = owner;
    }

    @Override
    public void realmSet$time(long time) {
        this.time = time;
    }
}
