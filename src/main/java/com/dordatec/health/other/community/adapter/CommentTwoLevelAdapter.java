/*
 * Renders one line per entry of a reply list as coloured HTML. Position 0 shows the author and
 * text of the first-level comment; every other position shows sender, 回复, receiver and text.
 */
package com.dordatec.health.other.community.adapter;

import android.content.Context;
import android.text.Html;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.community.bean.CommentItemBean;

import java.util.List;

public class CommentTwoLevelAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {


    private Context context;


    public CommentTwoLevelAdapter(@Nullable List<CommentItemBean> data, Context context) {
        super(R.layout.item_comment_two_level, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentItemBean item) {
        // The line format depends on the layout position, so it relies on the list built by
        // CommentOneLevelAdapter keeping the first-level comment at index 0.
        int tag = helper.getLayoutPosition();
        String str = "";
        if (tag == 0) {

            str = "<font color='#2ACFB3'>" + item.getUserName() + "</font>" + " :" + item.getContent();

        } else {

            str = "<font color='#2ACFB3'>" + item.getSendName() + "</font>" + " 回复 " + "<font color='#2ACFB3'>" + item.getReceiverName() + "</font>" + " : " + item.getContent();

        }

        // Html.fromHtml turns the font tags into coloured spans; without it the tags would appear
        // as plain text.
        helper.setText(R.id.item_comment_content, Html.fromHtml(str));


    }


}
