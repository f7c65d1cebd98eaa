/*
 * Abstract binding that exposes a date button, an empty-state view, an attendance list, two text
 * views and an included toolbar binding as final fields. A concrete subclass supplies these views,
 * with parameters in field-name order.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityBusAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseDate;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyAttendance;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final TextView tvName;

  protected ActivityBusAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button chooseDate, View noDataLay, RecyclerView recyAttendance,
      ToolbarBinding toolbarLay, TextView totalNumber, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.noDataLay = noDataLay;
    this.recyAttendance = recyAttendance;
    this.toolbarLay = toolbarLay;
    // Must follow the toolbarLay assignment, because it registers whatever value that field holds
    // at this point.
    setContainedBinding(this.toolbarLay);
    this.totalNumber = totalNumber;
    this.tvName = tvName;
  }
}
