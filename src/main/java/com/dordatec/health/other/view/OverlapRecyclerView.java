/*
 * A compound view that inflates a layout holding a title and a RecyclerView, lays the list out
 * with OverlapManager and feeds it through OverlapAdapter, which reads from the shared
 * mOverlapList. Each item enters with a spin and a slide from the right lasting 1500 ms. initData
 * must be called after construction; it schedules seven images to be appended one at a time.
 */
package com.dordatec.health.other.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.animation.BaseAnimation;
import com.dordatec.health.R;
import com.dordatec.health.other.main.adapter.OverlapAdapter;
import com.dordatec.health.other.utils.OverlapManager;

import java.util.ArrayList;
import java.util.List;

public class OverlapRecyclerView extends LinearLayout {

    /**
     * Same list instance handed to overlapAdapter, so additions here show only after the adapter
     * is notified.
     */
    private List<Object> mOverlapList;
    private OverlapAdapter overlapAdapter;

    public OverlapRecyclerView(Context context) {
        super(context);
        initView(context);
    }

    public OverlapRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public OverlapRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_overlap_recyclerview, this, true);

        TextView title = inflate.findViewById(R.id.view_overlap_title);

        RecyclerView recyclerView = inflate.findViewById(R.id.view_overlap_recycler);
        recyclerView.setLayoutManager(new OverlapManager());
        mOverlapList = new ArrayList<>();
        overlapAdapter = new OverlapAdapter(mOverlapList, getContext());
        //设置动画
        BaseAnimation animation = new BaseAnimation() {
            @Override
            public Animator[] getAnimators(View view) {
                ObjectAnimator animatorR = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f, 0f);
                // translationX starts at the root view's width, so the item begins one full width
                // to the right and slides to its place while rotating a turn and back.
                ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", view.getRootView().getWidth(), 0f);
                return new Animator[]{animatorR, animatorX};
            }
        };
        overlapAdapter.openLoadAnimation(animation);
        overlapAdapter.setDuration(1500);
        overlapAdapter.isFirstOnly(false);
        recyclerView.setAdapter(overlapAdapter);
    }

    public void initData() {
        addItem(0, R.mipmap.ic_overlap_01);
        addItem(1, R.mipmap.ic_overlap_02);
        addItem(2, R.mipmap.ic_overlap_03);
        addItem(3, R.mipmap.ic_overlap_04);
        addItem(4, R.mipmap.ic_overlap_05);
        addItem(5, R.mipmap.ic_overlap_06);
        addItem(6, R.mipmap.ic_overlap_07);
    }

    /**
     * Posts to the Looper of the thread that created this Handler, so callers need a Looper thread
     * such as the main thread. The delay is 300 + pos * 200 ms, e.g. pos 0 at 300 ms and pos 6 at
     * 1500 ms, so items land in ascending order and pos equals the insert index passed to
     * notifyItemInserted.
     */
    private void addItem(int pos, Object image) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mOverlapList.add(image);
                overlapAdapter.notifyItemInserted(pos);
            }
        }, 300 + pos * 200);
    }
}
