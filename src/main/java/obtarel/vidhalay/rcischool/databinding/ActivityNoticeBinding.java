/*
 * Holds typed references to a notice list screen: a placeholder view for when there is no data, a
 * RecyclerView for the notices, and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityNoticeBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyNotice;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityNoticeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyNotice, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyNotice = recyNotice;
    this.toolbarLay = toolbarLay;
    // Links the toolbar binding to this one as a contained child; it reads the field, so it comes
    // after the assignment.
    setContainedBinding(this.toolbarLay);
  }
}
