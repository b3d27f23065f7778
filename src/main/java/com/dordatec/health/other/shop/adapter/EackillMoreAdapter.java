/*
 * Shows flash-sale products as list rows: each row loads its image, shows the name and sold count,
 * and enables its grab button only while the allocated stock exceeds the sold count. Rows come
 * from the base adapter's dataList of maps, read by key, and tapping either the row or the enabled
 * button opens the product page for that row's product.
 */
package com.dordatec.health.other.shop.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dordatec.health.R;
import com.dordatec.health.base.BaseRecyclerAdapter1;
import com.dordatec.health.base.BaseViewHolder;
import com.dordatec.health.other.shop.ShopInfoActivity;
import com.dordatec.health.other.utils.AndroidUtils;

import java.util.Map;

public class EackillMoreAdapter extends BaseRecyclerAdapter1 {

    public EackillMoreAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent the root layout parameters of the item layout are ignored, so its
        // width and height attributes do not take effect.
        return new ViewHolder(inflater.inflate(R.layout.item_seckill_more,null));
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ViewHolder viewHolder = ((ViewHolder) holder);
        // Each map is read by the keys image, name, sold_out, allocated_stock and product.
        final  Map<String, Object> data = dataList.get(position);
        RequestOptions options1 = new RequestOptions()
                .error(R.mipmap.ic_default);
        // The error option shows the default icon when loading fails; a missing image value
        // becomes the text "null" through the string concatenation.
        Glide.with(context)
                .applyDefaultRequestOptions(options1)
                .load(""+data.get("image"))
                .into(viewHolder.goods_img);
        // A missing name shows as the text "null".
        viewHolder.goods_name.setText(String.valueOf(data.get("name")));
        viewHolder.tv_yiqiang.setText("已抢"+data.get("sold_out")+"件");
        // enabled only while stock remains
        if(toCount(data.get("allocated_stock")) >  toCount(data.get("sold_out"))){
            viewHolder.btn_qiang.setBackgroundColor(Color.parseColor("#32847E"));
            viewHolder.btn_qiang.setEnabled(true);
        }else{
            viewHolder.btn_qiang.setBackgroundColor(Color.parseColor("#EBEBEB"));
            viewHolder.btn_qiang.setEnabled(false);
        }
        // The row opens the same page as the button, so it still works while the button is
        // disabled.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopInfoActivity.actionActivity(1,context,""+ AndroidUtils.getdouletoInt(String.valueOf(data.get("product"))));
            }
        });
        viewHolder.btn_qiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShopInfoActivity.actionActivity(1,context,""+ AndroidUtils.getdouletoInt(String.valueOf(data.get("product"))));
            }
        });
    }

    /**
     * Numbers pass through, text is parsed: "12" gives 12.0, while null becomes "null", fails to
     * parse and gives 0.
     */
    private static double toCount(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return Double.parseDouble(String.valueOf(value));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The binding class fills these fields from the row view and clears them in unbind.
     */
    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.goods_img) ImageView goods_img;
        @BindView(R.id.goods_name) TextView goods_name;
        @BindView(R.id.tv_yiqiang) TextView tv_yiqiang;
        @BindView(R.id.btn_qiang) Button btn_qiang;
        ViewHolder(View view) {super(view);}
    }
}
