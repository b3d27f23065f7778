/*
 * Wires the view fields of an archive-list row holder to views looked up by id in the row's
 * layout, and clears them again on unbind. The constructor assigns every field before the holder
 * is used. Unbind works only once, because it nulls the stored target first and a second call then
 * finds nothing to clear.
 */
package com.dordatec.health.other.archives.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dordatec.health.R;

public class ArchivesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArchivesListAdapter.ViewHolder target;

  @UiThread
  public ArchivesListAdapter$ViewHolder_ViewBinding(ArchivesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an error quoting the field name if the id is absent from the layout
    // or the view is not of the given class, so the layout and these field types must stay in
    // step.
    target.item_arch_time = Utils.findRequiredViewAsType(source, R.id.item_arch_time, "field 'item_arch_time'", TextView.class);
    target.item_arch_info = Utils.findRequiredViewAsType(source, R.id.item_arch_info, "field 'item_arch_info'", TextView.class);
    target.item_arch_delete = Utils.findRequiredViewAsType(source, R.id.item_arch_delete, "field 'item_arch_delete'", Button.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_arch_recycler, "field 'recyclerView'", RecyclerView.class);
    target.item_arch_content = Utils.findRequiredViewAsType(source, R.id.item_arch_content, "field 'item_arch_content'", RelativeLayout.class);
    target.item = Utils.findRequiredViewAsType(source, R.id.item, "field 'item'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArchivesListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_arch_time = null;
    target.item_arch_info = null;
    target.item_arch_delete = null;
    target.recyclerView = null;
    target.item_arch_content = null;
    target.item = null;
  }
}
