/*
 * Abstract binding that exposes two text views, two ListViews, two RecyclerViews and an included
 * toolbar binding as final fields. A concrete subclass fills them from the view tree. Constructor
 * parameters follow field-name order.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

public abstract class ActivityFeeDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final TextView name;

  /**
   * A ListView rather than a RecyclerView despite the recy prefix, so it takes a ListAdapter.
   */
  @NonNull
  public final ListView recyFeename;

  @NonNull
  public final RecyclerView recyFeetext;

  @NonNull
  public final ListView recyFeetype;

  @NonNull
  public final RecyclerView recyPayments;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityFeeDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView date, TextView name, ListView recyFeename,
      RecyclerView recyFeetext, ListView recyFeetype, RecyclerView recyPayments,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.date = date;
    this.name = name;
    this.recyFeename = recyFeename;
    this.recyFeetext = recyFeetext;
    this.recyFeetype = recyFeetype;
    this.recyPayments = recyPayments;
    this.toolbarLay = toolbarLay;
    // Registers this binding as the toolbar binding's container, so the toolbar rebinds along with
    // it.
    setContainedBinding(this.toolbarLay);
  }
}
