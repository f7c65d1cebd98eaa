/*
 * Holds typed references to a student list screen: a grade Spinner, a no-data placeholder, a
 * RecyclerView of students, a search input, a total label and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

public abstract class ActivityStudentBinding extends ViewDataBinding {
  /**
   * The field name keeps its capital first letter, so callers must write SpnGrade exactly.
   */
  @NonNull
  public final Spinner SpnGrade;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyStudents;

  @NonNull
  public final EditText search;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView total;

  protected ActivityStudentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Spinner SpnGrade, View noDataLay, RecyclerView recyStudents,
      EditText search, ToolbarBinding toolbarLay, TextView total) {
    super(_bindingComponent, _root, _localFieldCount);
    this.SpnGrade = SpnGrade;
    this.noDataLay = noDataLay;
    this.recyStudents = recyStudents;
    this.search = search;
    this.toolbarLay = toolbarLay;
    // Registers the toolbar binding as a contained child once its field is set; the total label is
    // assigned afterwards and is not involved.
    setContainedBinding(this.toolbarLay);
    this.total = total;
  }
}
