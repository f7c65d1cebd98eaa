/*
 * Abstract binding that exposes an empty-state view, an attendance RecyclerView, a day Spinner and
 * an included toolbar binding as final fields, which a concrete subclass supplies.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

public abstract class ActivityAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyAttendance;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyAttendance, Spinner spnDay,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyAttendance = recyAttendance;
    this.spnDay = spnDay;
    this.toolbarLay = toolbarLay;
    // Registers this binding as the container of the toolbar binding, so the toolbar rebinds with
    // it.
    setContainedBinding(this.toolbarLay);
  }
}
