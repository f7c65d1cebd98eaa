/*
 * Holds typed references to a timetable screen: a no-data placeholder, a RecyclerView of entries,
 * a Spinner for picking the day, and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

public abstract class ActivityTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyTimetable;

  @NonNull
  public final Spinner spnDay;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityTimeTableBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyTimetable, Spinner spnDay,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyTimetable = recyTimetable;
    this.spnDay = spnDay;
    this.toolbarLay = toolbarLay;
    // Registers the toolbar binding as a contained child; it passes the field, so it must run
    // after the assignment.
    setContainedBinding(this.toolbarLay);
  }
}
