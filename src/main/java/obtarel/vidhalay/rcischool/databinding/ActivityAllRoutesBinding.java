/*
 * Abstract binding that exposes two buttons, a Google Maps MapView, a route-name text view and an
 * included toolbar binding as final fields. A concrete subclass fills these fields from the
 * inflated view tree.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.google.android.gms.maps.MapView;

public abstract class ActivityAllRoutesBinding extends ViewDataBinding {
  @NonNull
  public final Button fullscreen;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final Button saveRoute;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityAllRoutesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button fullscreen, MapView map, TextView routeName, Button saveRoute,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
    this.map = map;
    this.routeName = routeName;
    this.saveRoute = saveRoute;
    this.toolbarLay = toolbarLay;
    // Makes this binding the toolbar binding's container so the toolbar's rebinds happen within
    // this binding's passes.
    setContainedBinding(this.toolbarLay);
  }
}
