/*
 * Connects the two image views of an add-image grid cell to the holder's fields by id, and nulls
 * them on unbind. Unbind works only once, since a second call finds the stored target already
 * cleared and throws.
 */
package com.dordatec.health.other.archives.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ImageGridLayoutAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageGridLayoutAdapter.ViewHolder target;

  @UiThread
  public ImageGridLayoutAdapter$ViewHolder_ViewBinding(ImageGridLayoutAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, quoting the field name, if the id is absent or the view is not an
    // ImageView.
    target.item_img_content = Utils.findRequiredViewAsType(source, R.id.item_img_content, "field 'item_img_content'", ImageView.class);
    target.item_img_add = Utils.findRequiredViewAsType(source, R.id.item_img_add, "field 'item_img_add'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGridLayoutAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_img_content = null;
    target.item_img_add = null;
  }
}
