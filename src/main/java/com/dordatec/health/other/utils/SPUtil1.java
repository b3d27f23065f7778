/*
 * Wraps the private "user_info" preferences file with one string setter and getter per key, all
 * routed through save and get. Writes use apply, so the disk write is queued in the background
 * while a read right after already sees the new value. A key that was never saved reads as an
 * empty string, so callers test for "" to find a missing value. clearUserInfo drops only the
 * profile keys and leaves the screen flags.
 */
package com.dordatec.health.other.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The logged-in user's profile and a few screen flags, kept in SharedPreferences "user_info".
 */
public class SPUtil1 {
    private final SharedPreferences preferences;

    public SPUtil1(Context context) {
        preferences = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
    }

    /**
     * Builds a new wrapper on each call; Android hands back the same preferences object for the
     * same file name, so all instances share the same data.
     */
    public static SPUtil1 newInstance(Context context) {
        return new SPUtil1(context);
    }

    /**
     * Each save is its own edit and apply, so saving several fields means several separate
     * commits.
     */
    private void save(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private String get(String key) {
        return preferences.getString(key, "");
    }

    public void saveId(String id) {
        save("id", id);
    }

    public String getId() {
        return get("id");
    }

    public void saveToken(String token) {
        save("token", token);
    }

    public String getToken() {
        return get("token");
    }

    public void saveHeadPic(String headPic) {
        save("headPic", headPic);
    }

    public String getHeadPic() {
        return get("headPic");
    }

    public void saveUserName(String userName) {
        save("userName", userName);
    }

    public String getUserName() {
        return get("userName");
    }

    public void saveIdCard(String idCard) {
        save("idCard", idCard);
    }

    public String getIdCard() {
        return get("idCard");
    }

    public void saveSex(String sex) {
        save("sex", sex);
    }

    public String getSex() {
        return get("sex");
    }

    public void saveRealName(String realName) {
        save("realName", realName);
    }

    public String getRealName() {
        return get("realName");
    }

    public void savePhone(String phone) {
        save("phone", phone);
    }

    /**
     * The key is spelled "brithday", and clearUserInfo removes that same spelling, so both must
     * change together.
     */
    public void saveBrithday(String brithday) {
        save("brithday", brithday);
    }

    /**
     * The symptom text sent as the first message of a doctor chat.
     */
    public String getZhengZhuang() {
        return get("zhengZhuang");
    }

    public void saveFirst(String first) {
        save("first", first);
    }

    public String getFirst() {
        return get("first");
    }

    public void saveFront(String front) {
        save("front", front);
    }

    public void saveFrom(String from) {
        save("from", from);
    }

    public String getFrom() {
        return get("from");
    }

    public void saveUp(String up) {
        save("up", up);
    }

    public String getUp() {
        return get("up");
    }

    /**
     * Forgets the logged-in user; the screen flags stay.
     */
    public void clearUserInfo() {
        // Removes the nine profile keys in one edit; first, front, from, up and zhengZhuang are
        // left untouched.
        preferences.edit().remove("id").remove("token").remove("headPic").remove("userName").remove("idCard")
                .remove("sex").remove("realName").remove("phone").remove("brithday").apply();
    }
}
