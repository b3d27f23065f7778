/*
 * Banner page holder for remote images: initView looks up the image view once, and updateUI asks
 * the shared ImageLoader to load the given address string into it.
 */
package com.dordatec.health.customclass;

import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.dordatec.health.R;
import com.dordatec.health.utils.ImageLoader;

public class NetImageHolderView extends Holder<String> {
    private ImageView iv_target;

    public NetImageHolderView(View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        iv_target = itemView.findViewById(R.id.iv_target);
    }

    @Override
    public void updateUI(String data) {
        ImageLoader.getInstance().loadImage(data, iv_target);
    }
}
