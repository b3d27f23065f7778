/*
 * Looks up the activity's views by id from the decor view or a given root, stores them in its
 * fields, and routes clicks on the play button to click(). unbind() nulls those fields and
 * detaches the listener; it may run only once.
 */
package com.dordatec.health.other.healthplan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class HPMusicInfoActivity_ViewBinding implements Unbinder {
  private HPMusicInfoActivity target;

  private View bottomMusicActionClickView;

  @UiThread
  public HPMusicInfoActivity_ViewBinding(HPMusicInfoActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HPMusicInfoActivity_ViewBinding(final HPMusicInfoActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw IllegalStateException when the id is missing or the view has a
    // different type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.bottom_music_group = Utils.findRequiredViewAsType(source, R.id.bottom_music_group, "field 'bottom_music_group'", LinearLayout.class);
    target.bottom_music_image = Utils.findRequiredViewAsType(source, R.id.bottom_music_image, "field 'bottom_music_image'", ImageView.class);
    target.bottom_music_title = Utils.findRequiredViewAsType(source, R.id.bottom_music_title, "field 'bottom_music_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bottom_music_action, "field 'bottom_music_action' and method 'click'");
    target.bottom_music_action = Utils.castView(view, R.id.bottom_music_action, "field 'bottom_music_action'", ImageView.class);
    bottomMusicActionClickView = view;
    // Debouncing drops further clicks until a posted reset runs on the main thread, so a quick
    // double tap reaches click() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.click(p0);
      }
    });
    target.bottom_music_progress_bar = Utils.findRequiredViewAsType(source, R.id.bottom_music_progress_bar, "field 'bottom_music_progress_bar'", ProgressBar.class);
    target.goods_recycleView = Utils.findRequiredViewAsType(source, R.id.goods_recycleview, "field 'goods_recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HPMusicInfoActivity target = this.target;
    // A second unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.bottom_music_group = null;
    target.bottom_music_image = null;
    target.bottom_music_title = null;
    target.bottom_music_action = null;
    target.bottom_music_progress_bar = null;
    target.goods_recycleView = null;

    // Removing the listener drops the view's reference to the activity.
    bottomMusicActionClickView.setOnClickListener(null);
    bottomMusicActionClickView = null;
  }
}
