/*
 * Abstract binding for a list row showing one image entry: a delete view and an ImageView held as
 * final fields, plus the @Bindable mItem that setItem implementations fill with a
 * GetPrescriptionMode.ImageDetails.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import obtarel.vidhalay.rcischool.model.GetPrescriptionMode;

public abstract class ListItemPrescriptionReportBinding extends ViewDataBinding {
  @NonNull
  public final View delete;

  @NonNull
  public final ImageView image;

  @Bindable
  protected GetPrescriptionMode.ImageDetails mItem;

  protected ListItemPrescriptionReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View delete, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delete = delete;
    this.image = image;
  }

  /**
   * Accepts null, per the annotation; how a null entry renders is left to the implementing class.
   */
  public abstract void setItem(@Nullable GetPrescriptionMode.ImageDetails item);
}
