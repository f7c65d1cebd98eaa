/*
 * Holds typed references to a route drawing screen: its MapView and the included toolbar's
 * binding, which the constructor stores and then registers as a contained child binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;

import com.google.android.gms.maps.MapView;

public abstract class ActivityRoutesDrawBinding extends ViewDataBinding {
  @NonNull
  public final MapView map;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityRoutesDrawBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MapView map, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.toolbarLay = toolbarLay;
    setContainedBinding(this.toolbarLay);
  }
}
