/*
 * Lists music tracks by name, numbered with their row's layout position as it stands, and shows a
 * stop icon on the row whose layout position equals is_start and a start icon on every other row.
 * Taps on the icon go to the adapter's child-click listener.
 */
package com.dordatec.health.other.healthplan.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dordatec.health.R;
import com.dordatec.health.other.healthplan.bean.HealthPlanMusicBean;
import com.dordatec.health.other.utils.GlideUtils;

import java.util.List;

public class HPMusicItemAdapter extends BaseQuickAdapter<HealthPlanMusicBean, BaseViewHolder> {

    private Context context;

    public HPMusicItemAdapter(@Nullable List<HealthPlanMusicBean> data,Context context) {
        super(R.layout.item_hp_music_item, data);
        this.context = context;
    }

    /*是否开始*/
    private int is_start = -1;

    public int getIs_start() {
        return is_start;
    }

    public void setIs_start(int is_start) {
        this.is_start = is_start;
    }



    @Override
    protected void convert(BaseViewHolder helper, HealthPlanMusicBean item) {

        int number = helper.getLayoutPosition();

        helper.setText(R.id.item_hp_music_number,String.valueOf(number));
        helper.setText(R.id.item_hp_music_name,item.getMusicName());
        helper.addOnClickListener(R.id.item_hp_music_state);

        ImageView item_icon_music = helper.getView(R.id.item_hp_music_state);

        GlideUtils.initToImage(context,
               is_start == number ? R.mipmap.ic_hp_music_stop:R.mipmap.ic_hp_music_start,
               item_icon_music);

    }
}
