// Stand-in for BaseRecyclerViewAdapterHelper 2.x com.chad.library.adapter.base.animation.BaseAnimation:
// the animators BaseQuickAdapter runs on a row as it appears.
package com.chad.library.adapter.base.animation;

import android.animation.Animator;
import android.view.View;

public interface BaseAnimation {
    Animator[] getAnimators(View view);
}
