/*
 * Builds the server URLs for the sleep-story requests by adding fixed paths to a base URL. The
 * `sleepbar.web` system property can replace that base when the interface is first loaded.
 */
package com.dornevan.sleepbar.common;

/**
 * 接口API
 */

public interface ApiConstant {

    /**
     * Base URL
     */
    String WEB = System.getProperty("sleepbar.web", "http://203.0.113.10:1338");

    /**
     * 获取睡眠故事
     */
    String CTL_SLEEP_STORY = WEB+"/ctl/sleep/getStory";

    /**
     * 写睡眠故事
     */
    String CTL_SLEEP_WRITE_STORY = WEB + "/ctl/sleep/writeStory";

    /**
     * This is the shared `/ctl/sleep` prefix that both story paths above extend.
     */
    String CTL_SLEEP = WEB + "/ctl/sleep";



}
