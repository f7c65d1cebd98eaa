/*
 * Abstract binding that exposes a date button, an empty-state view, a student RecyclerView, a
 * submit button and a total-count text view as final fields. A concrete subclass fills them from
 * the view tree.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public abstract class ActivityAttendanceAllBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseDate;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyStudents;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView totalNumber;

  /**
   * Unlike the sibling bindings, this one has no included binding, so the constructor only assigns
   * views.
   */
  protected ActivityAttendanceAllBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button chooseDate, View noDataLay, RecyclerView recyStudents,
      Button submitButton, TextView totalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.noDataLay = noDataLay;
    this.recyStudents = recyStudents;
    this.submitButton = submitButton;
    this.totalNumber = totalNumber;
  }
}
