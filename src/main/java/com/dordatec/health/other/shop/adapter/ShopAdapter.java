/*
 * Shows ShopRecommendBean.ResultBean items in one of two row styles, picked for the whole list by
 * the type passed to the constructor. Types 1 and 3 use One_ViewHolder, which shows an image, a
 * name, a price and a struck-through market price. Type 2 uses Two_ViewHolder, which shows an
 * image and a name. onCreateViewHolder inflates the layout for the view type, and onBindViewHolder
 * fills the row according to the holder's class. An optional I_OnItemClickListener, checked at
 * bind time, receives clicks and long clicks with the row position.
 */
package com.dordatec.health.other.shop.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.dordatec.health.R;
import com.dordatec.health.http.Constants;
import com.dordatec.health.other.base.I_OnItemClickListener;
import com.dordatec.health.other.shop.bean.ShopRecommendBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class ShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ShopRecommendBean.ResultBean> mList;
    /**
     * Fixed per adapter, so every row in one list gets the same view type.
     */
    private int mType;

    private final static int TYPE_SHOP_ONE = 1;
    private final static int TYPE_SHOP_TWO = 2;

    private I_OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(I_OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ShopAdapter(Context mContext, List<ShopRecommendBean.ResultBean> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.mType = type;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not used: with mType 3 every row is TYPE_SHOP_ONE, and with mType 2
        // every row is TYPE_SHOP_TWO.
        if (mType == 1 || mType == 3) {
            return TYPE_SHOP_ONE;
        } else if (mType == 2) {
            return TYPE_SHOP_TWO;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_SHOP_ONE) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_recomm, parent, false);
            return new One_ViewHolder(view);
        } else if (viewType == TYPE_SHOP_TWO) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_recomm_two, parent, false);
            return new Two_ViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Read before the holder check, so each bound position must be a valid index into mList.
        ShopRecommendBean.ResultBean resultBean = mList.get(position);
        if (holder instanceof One_ViewHolder) {
            One_ViewHolder One_ViewHolder = (One_ViewHolder) holder;
            One_ViewHolder.item_recomm_title.setText(resultBean.getName());
            One_ViewHolder.item_recomm_Price.setText("¥" + resultBean.getPrice());
            // Draws the market price with a line through it.
            One_ViewHolder.item_recomm_num.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            One_ViewHolder.item_recomm_num.setText(resultBean.getMarketPrice());
            // With mType 3 the image field is treated as a path and joined to
            // Constants.SHOP_IMAGE_HTTP. With type 1 it is passed through as given.
            GlideUtils.initToImage(mContext, (mType == 3) ? Constants.SHOP_IMAGE_HTTP + resultBean.getImage() : resultBean.getImage(), One_ViewHolder.item_recomm_image);
        } else if (holder instanceof Two_ViewHolder) {
            // Two-style rows load the image with Glide directly, add no host prefix, and show
            // ic_default while loading.
            RequestBuilder<Drawable> builder = Glide.with(mContext).
                    load(resultBean.getImage()).apply(new RequestOptions().placeholder(R.mipmap.ic_default));
            Two_ViewHolder Two_ViewHolder1 = (Two_ViewHolder) holder;
            builder.into(Two_ViewHolder1.item_shop_image);
            Two_ViewHolder1.item_shop_title.setText(resultBean.getName());
        }

        // Handlers are attached only when a listener exists at bind time.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Consumes the long click so the plain click handler is not triggered as well.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    public class Two_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_shop_image)
        ImageView item_shop_image;
        @BindView(R.id.item_shop_title)
        TextView item_shop_title;

        public Two_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class One_ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_recomm_image)
        ImageView item_recomm_image;
        @BindView(R.id.item_recomm_title)
        TextView item_recomm_title;
        @BindView(R.id.item_recomm_Price)
        TextView item_recomm_Price;
        @BindView(R.id.item_recomm_num)
        TextView item_recomm_num;

        public One_ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // 获取宽高
            WindowManager manager = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            int width = manager.getDefaultDisplay().getWidth();
            manager.getDefaultDisplay().getHeight();
            ViewGroup.LayoutParams layoutParams = item_recomm_image.getLayoutParams();
            // Makes the image square at half the display width, using integer division. For
            // example, a 1080-pixel-wide display gives 540 by 540, and a width of 1081 also gives
            // 540.
            layoutParams.height = width / 2;
            layoutParams.width = layoutParams.height;
            item_recomm_image.setLayoutParams(layoutParams);
        }
    }
}
