/*
 * Banner page holder that shows a local drawable: initView finds the image view once, and updateUI
 * sets each page's image from the given resource id.
 */
package com.dordatec.health.customclass;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dordatec.health.R;

public class LocalImageHolderView extends Holder<Integer> {
    private ImageView iv_target;

    public LocalImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        iv_target = itemView.findViewById(R.id.iv_target);
    }

    @Override
    public void updateUI(Integer data) {
        iv_target.setImageResource(data);

    }
}
