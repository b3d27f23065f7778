/*
 * Builds a bottom-anchored comment dialog for one dynamic, with a list of first-level comments, an
 * input box and a send button. Comments are loaded through CommunityModel into a list that is
 * shared with CommentOneLevelAdapter, and each successful top-level post reloads that list from
 * the start. The reply target lives in a one-slot list. The adapter's two-level click fills it and
 * changes the input hint, and a touch on the list or a successful reply empties it. Send posts a
 * reply when that slot is filled and a top-level comment when it is empty. The context must be an
 * Activity, because it is cast to one.
 */
package com.dordatec.health.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dordatec.health.R;
import com.dordatec.health.entity.BaseEntity;
import com.dordatec.health.http.JsonCallback2;
import com.dordatec.health.other.community.adapter.CommentOneLevelAdapter;
import com.dordatec.health.other.community.bean.CommentItemBean;
import com.dordatec.health.other.community.bean.OnClickTwoLevelBean;
import com.dordatec.health.other.community.bean.OneLevelCommentBean;
import com.dordatec.health.other.community.model.CommunityModel;
import com.dordatec.health.other.utils.DialogUtils;
import com.dordatec.health.other.utils.ToastUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class CommentDialog {

    @SuppressLint("ClickableViewAccessibility")
    public static AlertDialog commentDialog(final Context context, final int dynamicId) {

        View inflate = View.inflate(context, R.layout.dialog_comment, null);
        AlertDialog alertDialog = DialogUtils.initDialog((Activity) context, inflate, true, true, Gravity.BOTTOM, 0, 0F);
        Display d = ((Activity) context).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = alertDialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // Half the display height in pixels, truncated, so a 1920-pixel-high screen gives 960.
        p.height = (int) (d.getHeight() * 0.5);   //高度设置为屏幕的0.5
        alertDialog.getWindow().setAttributes(p);     //设置生效
        // Clearing this flag lets the input box inside the dialog bring up the soft keyboard.
        // While the flag is set, the window does not interact with the input method.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        // 评论列表

        RecyclerView recyclerView = inflate.findViewById(R.id.dialog_one_level_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Backing list shared with the adapter. The load method fills it in place and then
        // notifies the adapter, so it must stay the same instance.
        final List<CommentItemBean> mOneLevelData = new ArrayList<>();
        CommentOneLevelAdapter mOneLevelAdapter = new CommentOneLevelAdapter(mOneLevelData, context);
        recyclerView.setAdapter(mOneLevelAdapter);

        final EditText dialog_input_content = inflate.findViewById(R.id.dialog_input_content);
        TextView sendView = inflate.findViewById(R.id.dialog_send);

        // 一级评论
        actionGetOneLevelCommentData(context, dynamicId, mOneLevelData, 0, mOneLevelAdapter);

        // Holds the current reply target. Empty means the next send posts a top-level comment, and
        // one element means it replies. Every writer clears the list before adding, so it never
        // holds more than one.
        final ArrayList<OnClickTwoLevelBean> mItemClickList = new ArrayList<>();

        mOneLevelAdapter.setI_twolevelItemClickListener(new CommentOneLevelAdapter.I_TwoLevelItemClickListener() {
            @Override
            public void onTwoLevelItemClickListener(OnClickTwoLevelBean bean) {
                mItemClickList.clear();
                mItemClickList.add(bean);
                // Type 0 addresses the comment's author through getUserName, and any other type
                // addresses its sender through getSendName. The same choice picks the target id
                // when sending.
                dialog_input_content.setHint("回复" + (bean.getType() == 0 ? bean.getCommentItemBean().getUserName() : bean.getCommentItemBean().getSendName()));
            }
        });
        // 评论
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //隐藏软键盘
                KeyBordUtil.hideSoftKeyboard(v);
                String comment = dialog_input_content.getText().toString();
                // Empty input stops here with a toast, nothing is sent, and any reply target is
                // kept.
                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(context, "评价内容不能为空");
                    return;
                }
                if (mItemClickList.size() == 0) {
                    actionAddOneLevelComment(comment, context, dynamicId, mOneLevelData, mOneLevelAdapter);
                } else {
                    int type = mItemClickList.get(0).getType();
                    // The reply goes to getUserId for type 0 and to getSendId otherwise, under the
                    // first-level comment from getOnelevelCommentId. The target is cleared only
                    // once the server reports success.
                    CommentDialog.actionAddTwoLevelComment(comment, context, (type == 0 ? mItemClickList.get(0).getCommentItemBean().getUserId() : mItemClickList.get(0).getCommentItemBean().getSendId()), mItemClickList.get(0).getOnelevelCommentId(), mOneLevelAdapter, mItemClickList);
                }
                // The text and hint are reset right away, before the server answers, whichever
                // branch ran.
                dialog_input_content.setText("");
                dialog_input_content.setHint("说出你的想法");
            }
        });

        inflate.findViewById(R.id.dialog_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        // Touching the comment list drops any reply target and resets the input, so the next send
        // is a top-level comment.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v.getId() != 0) {
                    mItemClickList.clear();
                    dialog_input_content.setText("");
                    dialog_input_content.setHint("说出你的想法");
                }
                // Returning false leaves the event unconsumed, so the list still scrolls and its
                // items still receive clicks.
                return false;
            }
        });
        return alertDialog;
    }

    /**
     * 获取一级评论
     *
     * @param context
     * @param dynamicId
     * @param mOneLevelData
     * @param start
     * @param mOneLevelAdapter
     */
    private static void actionGetOneLevelCommentData(final Context context, final int dynamicId, final List<CommentItemBean> mOneLevelData, final int start, final CommentOneLevelAdapter mOneLevelAdapter) {
        // The id is sent as a string and start is passed through unchanged; only a start of 0
        // clears mOneLevelData.
        CommunityModel.getOneLevelCommentData(context, dynamicId + "", start, new JsonCallback2<OneLevelCommentBean>(context, true) {
            @Override
            public void onSuccess(Response<OneLevelCommentBean> response) {
                OneLevelCommentBean oneLevelCommentBean = response.body();
                // The clear runs before the status check, so a failed reload from 0 still empties
                // the list.
                if (start == 0) {
                    mOneLevelData.clear();
                }
                // Only status "1" counts as success, the same rule as
                // EntityUtils.isRequestSuccess. New items are appended after any already held.
                if (oneLevelCommentBean != null && "1".equals(oneLevelCommentBean.getStatus())) {
                    List<CommentItemBean> data = oneLevelCommentBean.getData();
                    mOneLevelData.addAll(data);
                    mOneLevelAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.show(context, "暂无更多数据");
                }
            }
        });
    }

    /**
     * 添加一级评论
     *
     * @param comment
     * @param context
     * @param dynamicId
     * @param mComments
     * @param commentAdapter
     */
    private static void actionAddOneLevelComment(String comment, final Context context, final int dynamicId, final List<CommentItemBean> mComments, final CommentOneLevelAdapter commentAdapter) {
        CommunityModel.addOneLevelComment(context, dynamicId, comment, new JsonCallback2<BaseEntity>(context, true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity oneLevelCommentBean = response.body();

                if (oneLevelCommentBean != null && "1".equals(oneLevelCommentBean.getStatus())) {
                    // On success the whole list is fetched again from 0 instead of inserting the
                    // new comment locally, so the order shown is the server's.
                    actionGetOneLevelCommentData(context, dynamicId, mComments, 0, commentAdapter);
                } else {
                    ToastUtils.show(context, "评论失败");
                }

            }
        });
    }

    /**
     * 添加二级评论
     *
     * @param comment
     * @param context
     * @param userId
     * @param oneLevelCommentId
     * @param mOneLevelAdapter
     * @param mItemClickList
     */
    private static void actionAddTwoLevelComment(String comment, final Context context, String userId, int oneLevelCommentId, final CommentOneLevelAdapter mOneLevelAdapter, final ArrayList<OnClickTwoLevelBean> mItemClickList) {
        // The target is read before the request, because a touch on the list or another item click
        // may clear or replace the slot while the call is in flight.
        final OnClickTwoLevelBean clickedBean = mItemClickList.get(0);
        CommunityModel.addTwoLevelComment(context, userId, comment, oneLevelCommentId + "", new JsonCallback2<BaseEntity>(context, true) {
            @Override
            public void onSuccess(Response<BaseEntity> response) {
                BaseEntity twoLevelCommentBean = response.body();
                if (twoLevelCommentBean != null && "1".equals(twoLevelCommentBean.getStatus())) {
                    // 二级评论
                    mOneLevelAdapter.getI_sendClickListener().sendClickListener(clickedBean);
                    mItemClickList.clear();
                } else {
                    ToastUtils.show(context, "评论失败");
                }
            }
        });
    }
}
