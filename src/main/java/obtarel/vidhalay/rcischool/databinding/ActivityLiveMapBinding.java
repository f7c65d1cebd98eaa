/*
 * Holds typed, non-null references to a live map screen's views: a full-screen view, a MapView, a
 * route name label and the included toolbar's own binding, all handed in by a subclass
 * constructor.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;
import com.google.android.gms.maps.MapView;

public abstract class ActivityLiveMapBinding extends ViewDataBinding {
  @NonNull
  public final View fullscreen;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView routeName;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivityLiveMapBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View fullscreen, MapView map, TextView routeName,
      ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fullscreen = fullscreen;
    this.map = map;
    this.routeName = routeName;
    this.toolbarLay = toolbarLay;
    // Must follow the assignment above, since it passes the field just set and links the toolbar
    // as a child binding.
    setContainedBinding(this.toolbarLay);
  }
}
