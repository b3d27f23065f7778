/*
 * Builds two TextViews in code, the post text and a toggle link below it. initContent shows the
 * text with no line limit and, once it is laid out, counts its lines. The toggle appears only when
 * there are more than MAX_LINES lines, and fold then clamps the text. Each tap on the toggle flips
 * expanded and runs fold again.
 */
package com.dordatec.health.other.view;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The text of a community post: long text is folded to MAX_LINES lines with a "全文" toggle that
 * unfolds it ("收起" folds it again).
 */
public class CommunityContentLayout extends LinearLayout {
    private static final int MAX_LINES = 5;
    private final TextView content;
    private final TextView toggle;
    private boolean expanded;

    public CommunityContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        content.setTextColor(Color.parseColor("#333333"));
        content.setTextSize(15);
        toggle = new TextView(context);
        toggle.setTextColor(Color.parseColor("#2ACFB3"));
        toggle.setTextSize(14);
        toggle.setVisibility(GONE);
        addView(content);
        addView(toggle);
        toggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                expanded = !expanded;
                fold();
            }
        });
    }

    /**
     * Shows text followed by suffix, folded.
     */
    public void initContent(Spanned text, String suffix) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (suffix != null) {
            builder.append(suffix);
        }
        expanded = false;
        // The limit must be lifted before counting; a view still folded from earlier text would
        // report at most 5 lines and wrongly hide the toggle.
        content.setMaxLines(Integer.MAX_VALUE);
        content.setText(builder);
        // getLineCount is only valid after the text has been laid out, so the check is posted to
        // run after that pass.
        content.post(new Runnable() {
            @Override
            public void run() {
                toggle.setVisibility(content.getLineCount() > MAX_LINES ? VISIBLE : GONE);
                fold();
            }
        });
    }

    private void fold() {
        // Text of 5 lines or fewer keeps the toggle hidden and is never clamped.
        if (toggle.getVisibility() != VISIBLE) {
            return;
        }
        content.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_LINES);
        toggle.setText(expanded ? "收起" : "全文");
    }
}
