/*
 * Lists first-level comments, each with a nested list of replies that can grow by loading more
 * from the server. For every row, convert builds a reply list whose index 0 is the comment itself,
 * followed by its embedded replies and any replies loaded earlier, and binds it to a fresh
 * CommentTwoLevelAdapter. Tapping a reply hands an OnClickTwoLevelBean to the registered listener.
 * After a reply is sent, the caller passes that bean back through getI_sendClickListener, which
 * reloads the replies. getTwoLevelCommentData fetches more replies and appends them both to the
 * visible list and to mLoadedReplies, the only per-comment state that survives a rebind.
 */
package com.dordatec.health.other.community.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.community.bean.CommentItemBean;
import com.dordatec.health.other.community.bean.OnClickTwoLevelBean;
import com.dordatec.health.other.community.bean.OneLevelCommentBean;
import com.dordatec.health.other.community.model.CommunityModel;
import com.dordatec.health.other.utils.CustomLinearLayoutManager;
import com.dordatec.health.other.utils.GlideUtils;
import com.dordatec.health.other.utils.SPUtil1;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommentOneLevelAdapter extends BaseQuickAdapter<CommentItemBean, BaseViewHolder> {

    private Context context;
    private List<CommentItemBean> data;
    /**
     * Receives reply taps. When it is null, taps on replies that pass the own-reply check do
     * nothing.
     */
    private I_TwoLevelItemClickListener i_twolevelItemClickListener;
    // Replies loaded after the initial list, keyed by first level comment id, kept across rebinds.
    private final Map<Integer, List<CommentItemBean>> mLoadedReplies = new HashMap<>();

    /**
     * Called by the owner after a reply is sent. It refreshes the row only if the comment now at
     * the bean's row position still has the id recorded when the reply was tapped; if the list has
     * shifted in the meantime, nothing is reloaded.
     */
    private I_SendClickListener i_sendClickListener = new I_SendClickListener() {
        @Override
        public void sendClickListener(OnClickTwoLevelBean bean) {
            //通知刷新二级评论 数据
            //一级评论id
            int oneLevelCommentId = bean.getOnelevelCommentId();

            Log.e(TAG, "click: 接受事件 根据ID 进行判断 是否刷新数据");

            int id = data.get(bean.getItemPosition()).getId();

            List<CommentItemBean> twoData = bean.getmTwoLevelData();

            CommentTwoLevelAdapter twoLevelAdapter = bean.getCommentTwoLevelAdapter();

            if (id == oneLevelCommentId) {
                //通知刷新二级评论
                data.get(bean.getItemPosition()).setRevertNum("1");

                getTwoLevelCommentData(oneLevelCommentId, twoData, twoLevelAdapter);
            }
        }
    };


    public I_SendClickListener getI_sendClickListener() {
        return i_sendClickListener;
    }

    public void setI_twolevelItemClickListener(I_TwoLevelItemClickListener i_twolevelItemClickListener) {
        this.i_twolevelItemClickListener = i_twolevelItemClickListener;
    }

    public CommentOneLevelAdapter(@Nullable List<CommentItemBean> data, Context context) {
        super(R.layout.item_comment_one_level, data);
        this.context = context;
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, CommentItemBean item) {

        ImageView imageView = helper.getView(R.id.comment_image);

        GlideUtils.initCircleCropImage(context, imageView, item.getHeadPic());

        RecyclerView recyclerView = helper.getView(R.id.comment_two_level_recyclerView);

        // A new layout manager and adapter are created on every bind, because the holder may be
        // recycled from a row that showed another comment.
        CustomLinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);

        recyclerView.setLayoutManager(layoutManager);

        List<CommentItemBean> mTwoLevelData = new ArrayList<>();
        // Placing the comment itself at index 0 lets CommentTwoLevelAdapter render position 0 as
        // the comment's own line; every later index is a reply.
        mTwoLevelData.add(item);

        if (item.getRevertList() != null) {

            if (item.getRevertList().size() > 0) {

                mTwoLevelData.addAll(item.getRevertList());

            }


        }


        // Re-adds replies fetched earlier, so scrolling a row away and back does not lose them.
        List<CommentItemBean> loadedReplies = mLoadedReplies.get(item.getId());
        if (loadedReplies != null) {
            mTwoLevelData.addAll(loadedReplies);
        }

        CommentTwoLevelAdapter commentTwoLevelAdapter = new CommentTwoLevelAdapter(mTwoLevelData, context);

        recyclerView.setAdapter(commentTwoLevelAdapter);

        commentTwoLevelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //二级评论点击

                SPUtil1 sp = SPUtil1.newInstance(context);


                // Blocks the reply when the tapped entry was written or sent by the current user,
                // comparing the stored id as a string.
                if (sp.getId().equals(mTwoLevelData.get(position).getUserId()) || sp.getId().equals(mTwoLevelData.get(position).getSendId())) {

                    ToastUtils.show(context, "不可以重复回复");

                } else {
                    if (i_twolevelItemClickListener != null) {

                        // Index 0 always holds the first-level comment, so its id identifies the
                        // thread.
                        int onelevelCommentId = mTwoLevelData.get(0).getId();

                        i_twolevelItemClickListener.onTwoLevelItemClickListener(new OnClickTwoLevelBean(helper.getLayoutPosition(), position, onelevelCommentId, mTwoLevelData.get(position), mTwoLevelData, commentTwoLevelAdapter));

                    }

                }

            }
        });

        // A null reply count also shows the footer, because only the exact string "0" hides it.
        if (!"0".equals(item.getRevertNum())) {
            //查看更多评论

            View view = LayoutInflater.from(context).inflate(R.layout.item_footer_view, null, false);

            view.findViewById(R.id.item_footer_action).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //加载二级评论数据
                    getTwoLevelCommentData(item.getId(), mTwoLevelData, commentTwoLevelAdapter);

                }
            });

            commentTwoLevelAdapter.addFooterView(view);
        }

    }


    /**
     * 接口
     */
    public interface I_TwoLevelItemClickListener {

        void onTwoLevelItemClickListener(OnClickTwoLevelBean bean);
    }

    public interface I_SendClickListener {
        void sendClickListener(OnClickTwoLevelBean bean);

    }

    /**
     * 获取 二级评论数据
     */
    public void getTwoLevelCommentData(int oneLevelCommentId, List<CommentItemBean> twoData, CommentTwoLevelAdapter commentTwoLevelAdapter) {
        // The third argument is the number of replies already in the list. For the comment plus 4
        // replies, the size is 5 and it sends 4, leaving out the comment at index 0.
        CommunityModel.getTwoLevelCommentData(context, String.valueOf(oneLevelCommentId), twoData.size() - 1, new JsonCallback2<OneLevelCommentBean>(context, false) {

            @Override
            public void onSuccess(Response<OneLevelCommentBean> response) {

                OneLevelCommentBean bean = response.body();
                if (bean != null) {

                    // Only status "1" counts as success; any other status, or a null body, changes
                    // nothing.
                    if ("1".equals(bean.getStatus())) {

                        //添加数据
                        List<CommentItemBean> loaded = mLoadedReplies.get(oneLevelCommentId);
                        // Creates the cache entry on the first load, so later loads for the same
                        // comment append to one list.
                        if (loaded == null) {
                            loaded = new ArrayList<>();
                            mLoadedReplies.put(oneLevelCommentId, loaded);
                        }
                        loaded.addAll(bean.getData());
                        // Added to both lists: twoData updates the visible list now, and the cache
                        // restores these replies on the next bind.
                        twoData.addAll(bean.getData());
                        commentTwoLevelAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
