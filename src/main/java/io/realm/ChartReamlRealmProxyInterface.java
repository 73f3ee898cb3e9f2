/*
 * Declares paired read and write accessors for four record fields: a long time, an int owner, and
 * string creator and content.
 */
package io.realm;

public interface ChartReamlRealmProxyInterface {

    /**
     * 可以看作getter和setter方法
     */
    public abstract long realmGet$time();
    public abstract int realmGet$owner();
    public abstract String realmGet$creator();
    public abstract String realmGet$content();
    /**
     * Each setter takes the same type as its matching getter returns.
     */
    public abstract void realmSet$time(long value);
    public abstract void realmSet$owner(int value);
    public abstract void realmSet$creator(String value);
    public abstract void realmSet$content(String value);

}
