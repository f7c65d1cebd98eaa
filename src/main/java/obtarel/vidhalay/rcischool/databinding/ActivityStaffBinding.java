/*
 * Holds typed references to a staff list screen: a no-data placeholder, a RecyclerView of staff, a
 * search input, a total count label and the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityStaffBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyStaff;

  @NonNull
  public final EditText search;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView totalNumber;

  protected ActivityStaffBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyStaff, EditText search,
      ToolbarBinding toolbarLay, TextView totalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyStaff = recyStaff;
    this.search = search;
    this.toolbarLay = toolbarLay;
    // Runs once the toolbar field is set, registering that nested binding as a child; totalNumber
    // is assigned afterwards, which this call does not read.
    setContainedBinding(this.toolbarLay);
    this.totalNumber = totalNumber;
  }
}
