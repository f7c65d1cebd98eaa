/*
 * Abstract binding that exposes an empty-state view, a fee RecyclerView, a show-details button and
 * an included toolbar binding as final fields, which a concrete subclass supplies.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

public abstract class ActivityFeeBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyFee;

  @NonNull
  public final Button showDetails;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityFeeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyFee, Button showDetails,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyFee = recyFee;
    this.showDetails = showDetails;
    this.toolbarLay = toolbarLay;
    // Makes this binding the container of the toolbar binding, so the toolbar rebinds as part of
    // this binding's passes.
    setContainedBinding(this.toolbarLay);
  }
}
