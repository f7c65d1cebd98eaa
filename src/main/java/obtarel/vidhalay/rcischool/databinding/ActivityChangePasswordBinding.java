/*
 * Abstract binding whose only id'd member is an included toolbar binding, which it registers as a
 * contained binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarLay = toolbarLay;
    setContainedBinding(this.toolbarLay);
  }
}
