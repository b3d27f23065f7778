/*
 * Binds each health-plan row from an HPResultBean: rounded image, plan name, name, and
 * "+"-prefixed experience and currency rewards. A bean that is both completed and flagged for
 * animation starts a gold-rise animation and a completed-icon animation. When the icon animation
 * ends, the row plays a removal animation. When that ends, the bean is taken out of the list, its
 * flag is cleared, and it is appended at the end. The edits go through the list reference the
 * constructor received.
 */
package com.dordatec.health.other.healthplan.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.bean.HPResultBean;
import com.dordatec.health.other.utils.AnimUtils;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class HPItemAdapter extends BaseQuickAdapter<HPResultBean, BaseViewHolder> {

    private Context context;
    private List<HPResultBean> mList;

    public HPItemAdapter(@Nullable List<HPResultBean> data, Context context) {
        super(R.layout.item_hp_item2, data);
        this.mList=data;
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HPResultBean item) {

        FrameLayout item_hp_layout = helper.getView(R.id.item_hp_layout);
        LinearLayout item_gold_layout = helper.getView(R.id.item_gold_layout);
        ImageView iv_item_image = helper.getView(R.id.item_hp_image);
        GlideUtils.initRoundedImage(context,iv_item_image,item.getImage(),10);

        helper.setText(R.id.item_hp_title, item.getPlanName());
        helper.setText(R.id.item_hp_info, item.getName());
        helper.setText(R.id.item_hp_lv_number, "+" + item.getAwardExper());
        helper.setText(R.id.item_hp_gold_number, "+" + item.getAwardCurrency());

        ImageView item_hp_completed =  helper.getView(R.id.item_hp_completed);

        // The icon shows only for completed rows not waiting to animate; a row about to animate
        // starts with it hidden.
        item_hp_completed.setAlpha(item.isPlanStatus() && !item.isAnim() ? 1f : 0f);
        // Set on every bind so a reused row always starts with the gold layout fully opaque.
        item_gold_layout.setAlpha(1f);

        // Captured at bind time. The remove below looks up the item's current index instead,
        // since items may shift before the removal animation ends.
        int layoutPosition = helper.getLayoutPosition();

         if (item.isPlanStatus() && item.isAnim()) {

             // 金币上升动画
            AnimUtils.actionGoldAnim(item_gold_layout, new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                 }
            });

             // 圆消失动画
             AnimUtils.actionCompletedAnim(item_hp_completed, new AnimatorListenerAdapter() {
                 @Override
                 public void onAnimationEnd(Animator animation) {
                     super.onAnimationEnd(animation);

                     AnimUtils.actionItemRemoved(item_hp_layout, new AnimatorListenerAdapter() {
                         @Override
                         public void onAnimationEnd(Animator animation) {
                             super.onAnimationEnd(animation);

                             // Looks the bean up again here; indexOf gives -1 when it is no longer
                             // in the list, and then nothing is moved.
                             int currentPosition = mList.indexOf(item);
                             if (currentPosition < 0) {
                                 return;
                             }
                             HPResultBean hpResultBean = mList.remove(currentPosition);
                             notifyItemRemoved(currentPosition);

                             // Cleared before re-adding so the next bind of this bean shows the
                             // completed icon at full alpha and does not start the animations
                             // again.
                             hpResultBean.setAnim(false);

                             // With three beans and this one at index 0, it is removed from 0, the
                             // list drops to size 2, it is added at index 2, and
                             // notifyItemInserted(2) fires.
                             mList.add(mList.size(),hpResultBean);

                             notifyItemInserted(mList.size() - 1);

                         }
                     });

                 }
             });

       }



    }
}
