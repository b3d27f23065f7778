// Stand-in for TextBannerView (com.superluo.textbannerlibrary): a ViewFlipper that turns through
// one line of text per item every 3 s; a tap reports the shown line.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

public class TextBannerView extends ViewFlipper {
    private List<String> datas;
    private ITextBannerItemClickListener listener;

    public TextBannerView(Context context) {
        this(context, null);
    }

    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, this stub reads none of its own XML attributes, such as interval,
        // text style and animation, so the interval stays at 3000 ms.
        setFlipInterval(3000);
        setInAnimation(context, android.R.anim.fade_in);
        setOutAnimation(context, android.R.anim.fade_out);
        setOnClickListener(v -> {
            if (listener != null && datas != null && getDisplayedChild() < datas.size()) {
                listener.onItemClick(datas.get(getDisplayedChild()), getDisplayedChild());
            }
        });
    }

    public void setDatas(List<String> datas) {
        this.datas = datas;
        stopFlipping();
        removeAllViews();
        for (String text : datas) {
            TextView tv = new TextView(getContext());
            tv.setText(text);
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (datas.size() > 1) startFlipping();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        this.listener = listener;
    }
}
