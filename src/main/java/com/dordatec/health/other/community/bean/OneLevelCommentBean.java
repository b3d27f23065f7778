package com.dordatec.health.other.community.bean;

import java.util.List;

/**
 * A page of comments (or of replies to one comment).
 */
public class OneLevelCommentBean extends com.dordatec.health.entity.BaseEntity {
    /**
     * Whether top-level comments or replies, each entry is a CommentItemBean. Status fields come
     * from BaseEntity.
     */
    private List<CommentItemBean> data;

    public List<CommentItemBean> getData() {
        return data;
    }
}
