/*
 * Collects shared int and String constants: response codes, token error codes, activity request
 * codes, filter and page keys, view spans, custom message ids and analyze types. Interface fields
 * are implicitly public static final, so each int and String initialised with a literal is a
 * compile-time constant that javac copies into any class that uses it. Changing a value therefore
 * means rebuilding every class that reads it.
 */
package com.dornevan.sleepbar.common;

public interface AppConstant {
    public int NO_200 = 200;
    public int NO_206 = 206;

    public String TOKEN_ERROR = "ERR_ZSYF_YYSHOPKEEPER_RECEIPTS_008";
    public String TOKEN_EXPIRE = "ERR_ZSYF_YYSHOPKEEPER_RECEIPTS_009";

    public int ACTIVITY_RECEIPTS_FILTER = 1000;
    public int ACTIVITY_STATISTICS_FILTER = 1001;
    public int ACTIVITY_ACCOUNT_CREATE = 1002;
    public int ACTIVITY_ADMIN_ACCOUNT_DETAIL = 1003;

    public int ZMENG_KA = 0;


    public String LOCAL = "local";
    public String REMOTE = "remote";
    public String UP = "up";
    public String DOWN = "down";

    public String DAY = "day";
    public String MONTH = "month";

    public String SHOP_FILTER_BRIEF_BEAN = "shop_filter_brief_bean";
    public String SHOP_FILTER_PORTRAIT_BEAN = "shop_filter_portrait_bean";
    public String SHOP_FILTER_ITEM_BEAN = "shop_filter_item_bean";


    public int NO_0 = 0;
    public int NO_1 = 1;
    public int NO_2 = 2;
    public int NO_3 = 3;
    public int NO_4 = 4;
    public int NO_5 = 5;
    public int NO_6 = 6;
    public int NO_7 = 7;
    public int NO_8 = 8;

    public String SHOP_ID_ALL = "all";
    public int OWNER_OTHER = 0;
    public int OWNER = 1;
    public int SHOP_TYPE_YES = 0;  //直营
    public int SHOP_TYPE_NO = 1;   //加盟

    public String PAGE_SHOP_FROM = "shop_from_page";
    public int PAGE_OTHER = 0;
    public int PAGE_BRIEF = 1;
    public int PAGE_PORTRAIT = 2;

    public String VIEW_30D = "30d";
    public String VIEW_12M = "12m";
    public String VIEW_6M = "6m";
    public String VIEW_7D = "7d";

    /**
     * The kind numbers rank the spans from shortest (7d = 0) to longest (12m = 3), not in the
     * order of the string constants above.
     */
    public int VIEW_KIND_30D = 1;
    public int VIEW_KIND_6M = 2;
    public int VIEW_KIND_12M = 3;
    public int VIEW_KIND_7D = 0;

    /**
     * custom message
     */
    public int CUSTOM_MESSAGE_BASE = 10000;
    /**
     * The ids count up from the base, so CLICK is 10001 and GET_BRIEF 10004, above every other int
     * in this interface.
     */
    public int CLICK = CUSTOM_MESSAGE_BASE + 1;
    public int GET_FETCH = CUSTOM_MESSAGE_BASE + 2;
    public int GET_CONFIG = CUSTOM_MESSAGE_BASE + 3;
    public int GET_BRIEF = CUSTOM_MESSAGE_BASE + 4;

    /**
     * Analyze type
     */
    public int PAGE_FLOW_TREND = 0;
    /**
     * The analyze types reuse 0 to 3, the same numbers as PAGE_OTHER, OWNER and the NO_ constants,
     * so an int only has meaning within its own group.
     */
    public int PAGE_STAY_TREND = 1;
    public int PAGE_STAY_DISTRIBUTION_TREND = 2;
    public int PAGE_ACTIVE_RETURNED_TREND = 3;
}
