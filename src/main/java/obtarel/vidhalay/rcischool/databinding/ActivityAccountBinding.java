/*
 * Abstract binding that holds a layout's views with ids as final fields. They are an empty-state
 * view, a fee RecyclerView, a search EditText and an included toolbar binding. Constructor
 * parameters follow field-name order, not layout order.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

public abstract class ActivityAccountBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyFee;

  @NonNull
  public final EditText search;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityAccountBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyFee, EditText search,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyFee = recyFee;
    this.search = search;
    this.toolbarLay = toolbarLay;
    // Makes this binding the container of the included toolbar binding, so the toolbar rebinds as
    // part of this binding's passes.
    setContainedBinding(this.toolbarLay);
  }
}
