/*
 * Holds typed references to an attendance fragment's views: a date chooser button, a no-data
 * placeholder, a RecyclerView of students, a submit view and a total count label.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class FragmentAttendanceAllBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseDate;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyStudents;

  @NonNull
  public final View submitButton;

  @NonNull
  public final TextView totalNumber;

  protected FragmentAttendanceAllBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button chooseDate, View noDataLay, RecyclerView recyStudents,
      View submitButton, TextView totalNumber) {
    // No view here is an included layout's binding, so unlike the activity bindings nothing is
    // registered with setContainedBinding after the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.noDataLay = noDataLay;
    this.recyStudents = recyStudents;
    this.submitButton = submitButton;
    this.totalNumber = totalNumber;
  }
}
