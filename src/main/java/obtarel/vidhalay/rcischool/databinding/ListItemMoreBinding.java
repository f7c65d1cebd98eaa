/*
 * Abstract binding for a list row that shows one MoreModel; implementations of setItem store the
 * row's model in mItem, which is marked @Bindable.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.Nullable;
import android.view.View;
import obtarel.vidhalay.rcischool.model.MoreModel;

public abstract class ListItemMoreBinding extends ViewDataBinding {
  @Bindable
  protected MoreModel mItem;

  protected ListItemMoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable MoreModel item);
}
