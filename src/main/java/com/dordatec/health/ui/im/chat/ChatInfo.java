/*
 * A custom IM message body with four string fields. It is encoded as a UTF-8 JSON object for
 * sending and decoded by the byte-array constructor on receipt, while writeToParcel and CREATOR
 * carry the same fields across Android components. The keys in encode and in the constructor must
 * match exactly, or a field arrives empty on the other side.
 */
package com.dordatec.health.ui.im.chat;

import android.os.Parcel;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

/**
 * Triage chat card drawn by ChatProvider: type "0" points to the hospital list, any other type to
 * the doctor with this ID and name.
 */
@MessageTag(value = "app:ChatInfo", flag = MessageTag.ISCOUNTED)
public class ChatInfo extends MessageContent {
    private String content;
    private String ID;
    private String name;
    private String type;

    public ChatInfo() {
    }

    public ChatInfo(byte[] data) {
        try {
            // Each optString yields an empty string for a missing key, so only unparsable bytes
            // fail, rethrown as IllegalArgumentException.
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            content = json.optString("content");
            ID = json.optString("ID");
            name = json.optString("name");
            type = json.optString("type");
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    @Override
    public byte[] encode() {
        try {
            // put drops any null field from the JSON, so on the receiving side that field decodes
            // as an empty string rather than null.
            return new JSONObject().put("content", content).put("ID", ID).put("name", name).put("type", type)
                    .toString().getBytes(StandardCharsets.UTF_8);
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
        // The write order content, ID, name, type is the read order in createFromParcel; changing
        // either side alone shifts every value into the wrong field.
        dest.writeString(content);
        dest.writeString(ID);
        dest.writeString(name);
        dest.writeString(type);
    }

    public static final Creator<ChatInfo> CREATOR = new Creator<ChatInfo>() {
        @Override
        public ChatInfo createFromParcel(Parcel source) {
            // Uses the empty constructor and assigns the private fields directly, since name and
            // type have no setters.
            ChatInfo info = new ChatInfo();
            info.content = source.readString();
            info.ID = source.readString();
            info.name = source.readString();
            info.type = source.readString();
            return info;
        }

        @Override
        public ChatInfo[] newArray(int size) {
            return new ChatInfo[size];
        }
    };
}
