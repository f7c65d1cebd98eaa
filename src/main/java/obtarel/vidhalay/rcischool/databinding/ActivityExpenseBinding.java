/*
 * Abstract binding that exposes an expense RecyclerView and an included toolbar binding as final
 * fields, which a concrete subclass fills.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityExpenseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyExpense;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityExpenseBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyExpense, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyExpense = recyExpense;
    this.toolbarLay = toolbarLay;
    // Registers this binding as the toolbar binding's container, so toolbar rebinds go through it.
    setContainedBinding(this.toolbarLay);
  }
}
