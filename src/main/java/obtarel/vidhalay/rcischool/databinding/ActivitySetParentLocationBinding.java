/*
 * Holds typed references to a screen for setting a parent's location: a MapView, a save button and
 * the included toolbar's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.maps.MapView;

public abstract class ActivitySetParentLocationBinding extends ViewDataBinding {
  @NonNull
  public final MapView map;

  @NonNull
  public final Button save;

  @NonNull
  public final ToolbarBinding toolbarLay;

  protected ActivitySetParentLocationBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, MapView map, Button save, ToolbarBinding toolbarLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.map = map;
    this.save = save;
    this.toolbarLay = toolbarLay;
    // Registers the toolbar binding as a contained child, using the field assigned just above.
    setContainedBinding(this.toolbarLay);
  }
}
