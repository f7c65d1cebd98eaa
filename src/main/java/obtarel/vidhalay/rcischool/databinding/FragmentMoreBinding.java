/*
 * Holds typed references to a fragment showing a RecyclerView of options and a logout view;
 * btnLogout is typed as a plain View, so any view class can fill it.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FragmentMoreBinding extends ViewDataBinding {
  @NonNull
  public final View btnLogout;

  @NonNull
  public final RecyclerView recyOptions;

  protected FragmentMoreBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View btnLogout, RecyclerView recyOptions) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
    this.recyOptions = recyOptions;
  }
}
