/*
 * Holds typed references to a student attendance screen: a no-data placeholder, a RecyclerView of
 * students, a submit view typed as a plain View, and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityStudentAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyStudents;

  @NonNull
  public final View submitButton;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityStudentAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyStudents, View submitButton,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyStudents = recyStudents;
    this.submitButton = submitButton;
    this.toolbarLay = toolbarLay;
    // Registers the toolbar binding as a contained child; it reads the field, so it must come
    // after the assignment.
    setContainedBinding(this.toolbarLay);
  }
}
