/*
 * A custom IM message body carrying one string, serialized two ways. encode and the byte-array
 * constructor turn it into and out of a UTF-8 JSON object for the wire, while writeToParcel and
 * CREATOR pass it between Android components. The MessageTag registers it under its type name and
 * marks it as counted.
 */
package com.dordatec.health.ui.im;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Chat message carrying a phone number (in userName), drawn by PhoneProvider.
 */
@MessageTag(value = "app:PhoneInfo", flag = MessageTag.ISCOUNTED)
public class PhoneInfo extends MessageContent {
    private String userName;

    public PhoneInfo() {
    }

    public PhoneInfo(byte[] data) {
        try {
            // optString gives an empty string for a missing key, so a message without userName
            // still decodes; only malformed JSON fails, rethrown as IllegalArgumentException.
            userName = new JSONObject(new String(data, StandardCharsets.UTF_8)).optString("userName");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public byte[] encode() {
        try {
            // A null userName makes put remove the key, so the encoded JSON is then an empty
            // object.
            return new JSONObject().put("userName", userName).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userName);
    }

    public static final Creator<PhoneInfo> CREATOR = new Creator<PhoneInfo>() {
        @Override
        public PhoneInfo createFromParcel(Parcel source) {
            PhoneInfo info = new PhoneInfo();
            // One string is written in writeToParcel and exactly one is read here; both sides must
            // stay in step.
            info.userName = source.readString();
            return info;
        }

        @Override
        public PhoneInfo[] newArray(int size) {
            return new PhoneInfo[size];
        }
    };
}
