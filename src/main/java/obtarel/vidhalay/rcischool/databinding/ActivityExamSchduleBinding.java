/*
 * Abstract binding that exposes an empty-state view, an exam-schedule RecyclerView and an included
 * toolbar binding as final fields, which a concrete subclass supplies.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityExamSchduleBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyExamSchedule;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityExamSchduleBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyExamSchedule,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyExamSchedule = recyExamSchedule;
    this.toolbarLay = toolbarLay;
    // Makes this binding the toolbar binding's container, so the toolbar rebinds during this
    // binding's passes.
    setContainedBinding(this.toolbarLay);
  }
}
