/*
 * Shows recommended plans as a rounded image and a name. With type 3, each image view is first
 * resized to a square a quarter of the display width, then the image is loaded into it.
 */
package com.dordatec.health.other.healthplan.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.bean.HPRecommendBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class HPRecommendPlanAdapter extends BaseQuickAdapter<HPRecommendBean.RecommendResultBean, BaseViewHolder> {

    private Context context;
    /**
     * Only the value 3 changes binding; the constructor always overwrites this default of 2.
     */
    private int type = 2;

    public HPRecommendPlanAdapter(@Nullable List<HPRecommendBean.RecommendResultBean> data, Context context,int type) {
        super(R.layout.item_hp_recommend, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HPRecommendBean.RecommendResultBean item) {

        ImageView item_hp_image = helper.getView(R.id.item_hp_image);
        LinearLayout layout =helper.getView(R.id.item_hp_group);
        if (type==3) {
            initImage(item_hp_image,4);
        }
        GlideUtils.initRoundedImage(context,item_hp_image,item.getImage(),10);
        helper.setText(R.id.item_hp_title,item.getName());
    }

    /**
     * Width is the display width divided by val and height is set equal to it, so on a
     * 1080-pixel-wide display with val 4 the image becomes 270 by 270. The context must be an
     * Activity here, otherwise the cast throws ClassCastException.
     */
    private void initImage(ImageView imageView,int val){
        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width/val;
        layoutParams.height = layoutParams.width;

        imageView.setLayoutParams(layoutParams);

    }

}
