/*
 * Carries the details of one click on a second-level comment: the item position, a type code, the
 * id of the parent first-level comment, the clicked comment, and the list and adapter holding the
 * second-level comments. All fields are set in the constructor and can be replaced through
 * setters.
 */
package com.dordatec.health.other.community.bean;

import com.dordatec.health.other.community.adapter.CommentTwoLevelAdapter;

import java.util.List;

public class OnClickTwoLevelBean {

    /**
     * Position exactly as the caller passed it; no range is checked here.
     */
    private int itemPosition;
    private int type;
    private int onelevelCommentId;//一级评论的id
    private CommentItemBean commentItemBean;
    /**
     * Stored as the reference passed in, so changes made through getmTwoLevelData act on the
     * caller's own list.
     */
    private List<CommentItemBean> mTwoLevelData;
    /**
     * Likewise the same adapter instance the caller supplied, not a copy.
     */
    private CommentTwoLevelAdapter commentTwoLevelAdapter;

    public OnClickTwoLevelBean(int itemPosition, int type, int onelevelCommentId, CommentItemBean commentItemBean, List<CommentItemBean> mTwoLevelData, CommentTwoLevelAdapter commentTwoLevelAdapter) {
        this.itemPosition = itemPosition;
        this.type = type;
        this.onelevelCommentId = onelevelCommentId;
        this.commentItemBean = commentItemBean;
        this.mTwoLevelData = mTwoLevelData;
        this.commentTwoLevelAdapter = commentTwoLevelAdapter;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public CommentItemBean getCommentItemBean() {
        return commentItemBean;
    }

    public void setCommentItemBean(CommentItemBean commentItemBean) {
        this.commentItemBean = commentItemBean;
    }

    public int getOnelevelCommentId() {
        return onelevelCommentId;
    }

    public void setOnelevelCommentId(int onelevelCommentId) {
        this.onelevelCommentId = onelevelCommentId;
    }

    public List<CommentItemBean> getmTwoLevelData() {
        return mTwoLevelData;
    }

    public void setmTwoLevelData(List<CommentItemBean> mTwoLevelData) {
        this.mTwoLevelData = mTwoLevelData;
    }

    public CommentTwoLevelAdapter getCommentTwoLevelAdapter() {
        return commentTwoLevelAdapter;
    }

    public void setCommentTwoLevelAdapter(CommentTwoLevelAdapter commentTwoLevelAdapter) {
        this.commentTwoLevelAdapter = commentTwoLevelAdapter;
    }
}
