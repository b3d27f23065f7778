package com.dordatec.health.ui.event;

import com.dordatec.health.entity.ArticleListResponse;

/**
 * Posted when an article changed on its detail screen (collected or not), with its place in the
 * list that opened it.
 */
public class ArticleListChangeEvent extends BaseEvent {
    private final ArticleListResponse.ArticleBean articleBean;
    /**
     * Index in the list that opened the detail screen, so that one row can be updated.
     */
    private final int position;

    public ArticleListChangeEvent(ArticleListResponse.ArticleBean articleBean, int position) {
        this.articleBean = articleBean;
        this.position = position;
    }

    public ArticleListResponse.ArticleBean getArticleBean() {
        return articleBean;
    }

    public int getPosition() {
        return position;
    }
}
