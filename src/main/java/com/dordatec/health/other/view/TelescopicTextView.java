/*
 * Shows text collapsed to two lines, with a toggle row below it that expands the text and
 * collapses it again. Every constructor inflates the same layout into this LinearLayout.
 * initContent resets the toggle to its collapsed state, sets the text (or the default when empty),
 * and after layout shows the toggle only if the text has more than two lines. The toggle's label
 * text doubles as the expanded/collapsed state, which onClick reads and flips.
 */
package com.dordatec.health.other.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dordatec.health.R;

public class TelescopicTextView extends LinearLayout implements View.OnClickListener {
    private TextView telescopic_content;//可以伸缩的文字
    private LinearLayout telescopic_action_layout;//可以伸缩的开关布局
    private ImageView telescopic_action_image;//开关的图标
    private TextView telescopic_action;

    public TelescopicTextView(Context context) {
        super(context);
        initView(context);
    }

    public TelescopicTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TelescopicTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // attachToRoot is true, so the layout's children become children of this view and the
        // lookups below search them.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_telescopic_textview, this, true);
        telescopic_content =  view.findViewById(R.id.telescopic_content);
        telescopic_action_layout =  view.findViewById(R.id.telescopic_action_layout);
        telescopic_action_image =  view.findViewById(R.id.telescopic_action_image);
        telescopic_action =  view.findViewById(R.id.telescopic_action);

        // Only the toggle row is clickable; taps on the text itself do nothing.
        telescopic_action_layout.setOnClickListener(this);
    }

    public void initContent(String content,final String contentDefault) {
        // Collapsing first means a previously expanded view starts at two lines again with the new
        // text.
        initShowView();
        telescopic_content.setText(TextUtils.isEmpty(content) ? contentDefault : content);
        // Posting defers the count until the new text has been laid out; read immediately, it
        // could reflect the old text or be zero.
        telescopic_content.post(new Runnable() {
            @Override
            public void run() {
                int nowCount=telescopic_content.getLineCount();
                Log.e("TAG", "run: "+nowCount );
                // Example: text wrapping to 3 lines shows the toggle; 2 or fewer lines hide it.
                telescopic_action_layout.setVisibility(nowCount>2? View.VISIBLE : View.GONE);
            }
        });

    }



    /**
     * 初始化开关的初始化显示
     */
    private void initShowView() {
        telescopic_action.setText("展开全部");
        // The label was just set, so this always picks the show icon.
        telescopic_action_image.setImageResource("展开全部".equals(telescopic_action.getText().toString()) ? R.mipmap.ic_bg_text_show : R.mipmap.ic_bg_text_hide);
        telescopic_content.setMaxLines(2);
        telescopic_content.postInvalidate();



    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.telescopic_action_layout) {
            // The label is the only state kept: "展开全部" means the text is currently collapsed.
            if ("展开全部".equals(telescopic_action.getText().toString())) {
                telescopic_action.setText("收起");
                telescopic_content.setMaxLines(telescopic_content.getLineCount());
            } else {
                telescopic_action.setText("展开全部");
                telescopic_content.setMaxLines(2);
            }
            // The icon follows the new label: show icon when collapsed, hide icon when expanded.
            telescopic_action_image.setImageResource("展开全部".equals(telescopic_action.getText().toString()) ? R.mipmap.ic_bg_text_show : R.mipmap.ic_bg_text_hide);
            telescopic_content.postInvalidate();
        }
    }
}
