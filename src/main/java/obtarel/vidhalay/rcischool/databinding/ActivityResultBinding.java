/*
 * Holds typed references to a result list screen: a no-data placeholder view, a RecyclerView for
 * results, and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityResultBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyResult;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityResultBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyResult, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyResult = recyResult;
    this.toolbarLay = toolbarLay;
    // Registers the toolbar binding as a contained child; it reads the field, so it must stay
    // after the assignment.
    setContainedBinding(this.toolbarLay);
  }
}
