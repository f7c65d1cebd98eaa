/*
 * Abstract binding that exposes a change-password button, a profile ImageView, four text views and
 * an included toolbar binding as final fields. A concrete subclass fills these fields from the
 * inflated view tree, with constructor parameters in field-name order.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityCommonProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button changePassword;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView tvDesignation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRegistrationNumber;

  protected ActivityCommonProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button changePassword, ImageView profileImage,
      ToolbarBinding toolbarLay, TextView tvDesignation, TextView tvName, TextView tvNumber,
      TextView tvRegistrationNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.profileImage = profileImage;
    this.toolbarLay = toolbarLay;
    // Registers this binding as the container of the toolbar binding right after that field is
    // set, so the toolbar rebinds through this binding instead of on its own.
    setContainedBinding(this.toolbarLay);
    this.tvDesignation = tvDesignation;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRegistrationNumber = tvRegistrationNumber;
  }
}
