/*
 * Serializable comment record whose revertList holds further CommentItemBean objects, so one
 * comment can carry its replies in the same type. Only revertNum can be changed after the bean is
 * built, which lets a screen update the shown reply count.
 */
package com.dordatec.health.other.community.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A comment on a post, or a reply to one (then sendId/sendName reply to receiverName).
 */
public class CommentItemBean implements Serializable {
    private int id;
    private String userId;
    private String userName;
    private String headPic;
    private String content;
    private String sendId;
    private String sendName;
    private String receiverName;
    private String revertNum;
    private List<CommentItemBean> revertList;

    public int getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getContent() {
        return content;
    }

    public String getSendId() {
        return sendId;
    }

    public String getSendName() {
        return sendName;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getRevertNum() {
        return revertNum;
    }

    /**
     * revertNum is a string, so a caller raising the count must parse it, change it and write it
     * back.
     */
    public void setRevertNum(String revertNum) {
        this.revertNum = revertNum;
    }

    public List<CommentItemBean> getRevertList() {
        return revertList;
    }
}
