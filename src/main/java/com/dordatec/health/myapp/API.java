/*
 * Public static route strings for the older screens, each built once at class load by appending a
 * path to the inherited BASE_HTTP_HEALTH, except two web pages written out in full. Because these
 * are plain statics computed when the class loads, reassigning BASE_URL or the parent's host later
 * leaves every string here unchanged.
 */
package com.dordatec.health.myapp;

/**
 * Routes of the older screens. The routes both generations share live in http.API; this class
 * adds the ones only the older screens name, on the same hosts.
 */
public class API extends com.dordatec.health.http.API {
    /**
     * BASE_URL is only a copy of the parent's host taken at class load, and assigning it later
     * does not rebuild the routes below.
     */
    public static String BASE_URL = BASE_HTTP_HEALTH;

    /**
     * Pages shown in web views
     */
    public static String LOGIN_SIGNIN_AGREEMENT = "http://app.health-portal.example:8888/static/html/tiaokuan.html";
    public static String ABOUT_US = "http://app.health-portal.example:8888/static/html/aboutUs.html";

    /**
     * 用户信息
     */
    public static String GET_LOGIN_USER_INFO = BASE_HTTP_HEALTH + "user/getUserInfo.do";
    public static String EDIT_USER_INFO = BASE_HTTP_HEALTH + "user/editUserInfo.do";
    public static String GET_USER_NUMBER = BASE_HTTP_HEALTH + "user/getUserNumber.do";
    public static String GET_UP_LOCATION = BASE_HTTP_HEALTH + "user/upLocation.do";
    public static String FILE_UPLOAD = BASE_HTTP_HEALTH + "common/fileUpload";
    /**
     * 发送短信验证码 (phoneNo, hyCode)
     */
    public static String SEND_SMS_CODE = BASE_HTTP_HEALTH + "user/sendCode.do";
    public static String UP_JPUSH_REGISTRATION_ID = BASE_HTTP_HEALTH + "user/upRegistrationId.do";

    /**
     * 文章
     */
    public static String GET_ARTICLE_INFO = BASE_HTTP_HEALTH + "article/getArticleInfo.do";
    public static String GET_ARTICLE_INFO_ADD_READNUM = BASE_HTTP_HEALTH + "article/addReadNum.do";
    public static String GET_ARTICLE_TYPE_LIST = BASE_HTTP_HEALTH + "article/getArticleTypeList.do";

    /**
     * 健康课堂视频
     */
    public static String GET_CLASS_VIDEO_LIST = GET_VIDEO_LIST;
    public static String GET_VIDEO_TYPE_LIST = BASE_HTTP_HEALTH + "classVideo/getVideoTypeList.do";
    public static String ADD_CLASS_VIDEO_REPORT_PLAY_TIMES = BASE_HTTP_HEALTH + "classVideo/addPlayTimes.do";

    /**
     * 血压
     */
    public static String ADD_BLOOD_PRESSURE = BASE_HTTP_HEALTH + "bloodPressure/addBloodPressure.do";
    public static String GET_BLOOD_PRESSURE_LIST_DATA = BASE_HTTP_HEALTH + "bloodPressure/getBloodPressureList.do";
    public static String GET_BLOOD_PRESSURE_LINE_DATA = BASE_HTTP_HEALTH + "bloodPressure/getBloodPressureLineData.do";
    public static String GET_BLOOG_PRESSURE_DELETE = BASE_HTTP_HEALTH + "bloodPressure/deleteBloodPressure.do";
}
