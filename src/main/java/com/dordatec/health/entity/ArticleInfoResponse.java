package com.dordatec.health.entity;

/**
 * Reply of the article detail request; the screen only checks its status.
 */
public class ArticleInfoResponse extends BaseEntity {
}
