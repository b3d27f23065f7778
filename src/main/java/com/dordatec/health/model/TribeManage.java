/*
 * Sends the tribe requests: create, update, join, the three tribe listings, member listing, quit,
 * removing a user, dissolve and report. Each method builds a form POST from its string arguments
 * and starts it at once with the caller's Callback. It then passes the RequestCall to
 * addRequestCall, inherited from BaseManage. No method checks or converts its arguments, and since
 * all return void, results and errors reach the caller only through the Callback.
 */
package com.dordatec.health.model;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

public class TribeManage extends BaseManage {

    /**
     * 创建部落
     *
     * @param tribeName
     * @param headPic
     * @param tribeDesc
     * @param limitSex
     * @param limitAgeStart
     * @param limitAgeEnd
     * @param limitMajor
     * @param tribeSignature
     * @param likeReading
     * @param callback
     */
    public void createTribe(String tribeName, String headPic, String tribeDesc, String limitSex, String limitAgeStart, String limitAgeEnd, String limitMajor, String tribeSignature, String likeReading, Callback callback) {
        // All nine profile fields are sent as text exactly as given. Age bounds such as "18" and
        // "30" are neither parsed nor compared, so a start above the end goes out unchanged.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/createTribe.do")
                .addParams("tribeName", tribeName)
                .addParams("headPic", headPic)
                .addParams("tribeDesc", tribeDesc)
                .addParams("limitSex", limitSex)
                .addParams("limitAgeStart", limitAgeStart)
                .addParams("limitAgeEnd", limitAgeEnd)
                .addParams("limitMajor", limitMajor)
                .addParams("tribeSignature", tribeSignature)
                .addParams("likeReading", likeReading)
                .build();

        // execute starts the request asynchronously and delivers the outcome to callback. The call
        // is registered only after it has been started.
        requestCall.execute(callback);
        // Hands the started call to BaseManage; every method in this class ends with this same
        // step.
        addRequestCall(requestCall);
    }

    /**
     * 修改部落信息
     *
     * @param tribeId
     * @param tribeName
     * @param headPic
     * @param tribeDesc
     * @param limitSex
     * @param limitAgeStart
     * @param limitAgeEnd
     * @param limitMajor
     * @param tribeSignature
     * @param likeReading
     * @param callback
     */
    public void updateTribe(String tribeId, String tribeName, String headPic, String tribeDesc, String limitSex, String limitAgeStart, String limitAgeEnd, String limitMajor, String tribeSignature, String likeReading, Callback callback) {
        // Sends the same nine fields as createTribe plus tribeId, so callers pass every field each
        // time, not only the ones that changed.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/updateTribe.do")
                .addParams("tribeId", tribeId)
                .addParams("tribeName", tribeName)
                .addParams("headPic", headPic)
                .addParams("tribeDesc", tribeDesc)
                .addParams("limitSex", limitSex)
                .addParams("limitAgeStart", limitAgeStart)
                .addParams("limitAgeEnd", limitAgeEnd)
                .addParams("limitMajor", limitMajor)
                .addParams("tribeSignature", tribeSignature)
                .addParams("likeReading", likeReading)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 加入部落
     *
     * @param tribeId
     * @param callback
     */
    public void joinTribe(String tribeId, Callback callback) {
        // Only tribeId is sent; no user identifier is among the parameters.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/joinTribe.do")
                .addParams("tribeId", tribeId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 查询所有部落
     *
     * @param start
     * @param limit
     * @param callback
     */
    public void queryAllTribe(String start, String limit, Callback callback) {
        // start and limit are sent as text without checks. For example, queryAllTribe("0", "20",
        // cb) posts start=0 and limit=20, and no paging or slicing happens on this side.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/getAllTribe.do")
                .addParams("start", start)
                .addParams("limit", limit)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 查询我加入的部落
     *
     * @param start
     * @param limit
     * @param callback
     */
    public void queryMyJoinedTribe(String start, String limit, Callback callback) {
        // Same start/limit pair as queryAllTribe; no user identifier is passed, only the paging
        // values.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/getMyJoinTribe.do")
                .addParams("start", start)
                .addParams("limit", limit)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 查询我创建的部落
     *
     * @param start
     * @param limit
     * @param callback
     */
    public void queryMyCreatedTribe(String start, String limit, Callback callback) {
        // Builds the same two-field paging form as the other tribe listings and differs only in
        // the endpoint.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/getMyCreateTribe.do")
                .addParams("start", start)
                .addParams("limit", limit)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 查询部落的成员列表
     *
     * @param tribeId
     * @param start
     * @param limit
     * @param callback
     */
    public void queryTribeMemberList(String tribeId, String start, String limit, Callback callback) {
        // Adds tribeId ahead of the start/limit pair used by the tribe listings.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/getTribeUsers.do")
                .addParams("tribeId", tribeId)
                .addParams("start", start)
                .addParams("limit", limit)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 退出部落
     *
     * @param tribeId
     * @param callback
     */
    public void quitTribe(String tribeId, Callback callback) {
        // Sends only tribeId, like joinTribe and dissolveTribe.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/quitTribe.do")
                .addParams("tribeId", tribeId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 踢人
     *
     * @param tribeId
     * @param userId
     * @param callback
     */
    public void kickingUserFromTribe(String tribeId, String userId, Callback callback) {
        // Names both the tribe and the user to remove; nothing here checks that the two belong
        // together.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/kickingTribeUser.do")
                .addParams("tribeId", tribeId)
                .addParams("userId", userId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 解散部落
     *
     * @param tribeId
     * @param callback
     */
    public void dissolveTribe(String tribeId, Callback callback) {
        // A single-field form keyed by tribeId; success or failure is known only when callback
        // fires.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/dissolveTribe.do")
                .addParams("tribeId", tribeId)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }

    /**
     * 举报部落
     *
     * @param tribeId
     * @param reportType
     * @param otherReason
     * @param imgpath
     * @param callback
     */
    public void reportTribe(String tribeId, String reportType, String otherReason, String imgpath, Callback callback) {
        // reportType, otherReason and imgpath all go out as plain text fields. imgpath is sent as
        // a string value, not as an uploaded file.
        RequestCall requestCall = OkHttpUtils.post()
                .url("http://www.health-app.example:8888/hyhealth/tribe/doReport.do")
                .addParams("tribeId", tribeId)
                .addParams("reportType", reportType)
                .addParams("otherReason", otherReason)
                .addParams("imgpath", imgpath)
                .build();

        requestCall.execute(callback);
        addRequestCall(requestCall);
    }
}
