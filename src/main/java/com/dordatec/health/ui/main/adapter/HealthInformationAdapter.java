package com.dordatec.health.ui.main.adapter;

import androidx.annotation.Nullable;

import com.dordatec.health.entity.ArticleListResponse;

import java.util.List;

/**
 * The name the list screens give the article adapter, HealthInfomationAdapter.
 */
public class HealthInformationAdapter extends HealthInfomationAdapter {

    /**
     * Hands the list straight to HealthInfomationAdapter; a null list is passed on unchanged.
     */
    public HealthInformationAdapter(@Nullable List<ArticleListResponse.ArticleBean> data) {
        super(data);
    }
}
