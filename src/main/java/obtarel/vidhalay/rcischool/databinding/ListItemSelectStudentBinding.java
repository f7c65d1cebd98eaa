/*
 * Abstract binding for a student selection row; the implementation below stores a StudentModel in
 * the @Bindable mItem and writes its name, class and register number into three text views.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import obtarel.vidhalay.rcischool.model.StudentModel;

public abstract class ListItemSelectStudentBinding extends ViewDataBinding {
  @Bindable
  protected StudentModel mItem;

  protected ListItemSelectStudentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable StudentModel item);
}
