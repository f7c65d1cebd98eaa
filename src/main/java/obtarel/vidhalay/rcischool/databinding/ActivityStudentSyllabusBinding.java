/*
 * Holds typed references to a syllabus screen: a no-data placeholder, a RecyclerView named
 * recySyllbus, and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityStudentSyllabusBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recySyllbus;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityStudentSyllabusBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recySyllbus, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recySyllbus = recySyllbus;
    this.toolbarLay = toolbarLay;
    // Links the toolbar binding as a contained child; it reads the field, so it follows the
    // assignment.
    setContainedBinding(this.toolbarLay);
  }
}
