/*
 * Holds typed references to a custom tab's ImageView and TextView, passed in through the protected
 * constructor; it declares no bindable variable, so nothing here writes to the views.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class TabCustomBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView txtView;

  protected TabCustomBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imageView, TextView txtView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.txtView = txtView;
  }
}
