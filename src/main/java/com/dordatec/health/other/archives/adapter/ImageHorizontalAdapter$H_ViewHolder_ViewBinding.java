/*
 * Binds the single image view of a horizontal thumbnail holder by id and nulls it on unbind. A
 * second unbind throws because the target is already cleared.
 */
package com.dordatec.health.other.archives.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ImageHorizontalAdapter$H_ViewHolder_ViewBinding implements Unbinder {
  private ImageHorizontalAdapter.H_ViewHolder target;

  @UiThread
  public ImageHorizontalAdapter$H_ViewHolder_ViewBinding(ImageHorizontalAdapter.H_ViewHolder target,
      View source) {
    this.target = target;

    // The lookup fails, quoting imageView, if item_hor_img is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.item_hor_img, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageHorizontalAdapter.H_ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
