/*
 * Gives typed access to the activity_profile layout: a Button, an ImageView, seven TextViews and
 * the binding of the included toolbar. The static inflate and bind methods all pass
 * R.layout.activity_profile to DataBindingUtil and cast the result to this class. The overloads
 * that take no DataBindingComponent use the default component that DataBindingUtil holds when they
 * are called. The constructor links the toolbar binding to this one, so the subclass can treat the
 * two as one unit.
 */
package obtarel.vidhalay.rcischool.databinding;

import obtarel.vidhalay.rcischool.R;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public abstract class ActivityProfileBinding extends ViewDataBinding {
  @NonNull
  public final Button changePassword;

  @NonNull
  public final ImageView profileImage;

  /**
   * Included toolbar, held as its own binding so its pending work and lifecycle owner can be
   * passed on from here.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvDob;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvGender;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvRegistrationNumber;

  protected ActivityProfileBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button changePassword, ImageView profileImage, ToolbarBinding toolbarLay,
      TextView tvClass, TextView tvDob, TextView tvEmail, TextView tvGender, TextView tvName,
      TextView tvNumber, TextView tvRegistrationNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changePassword = changePassword;
    this.profileImage = profileImage;
    this.toolbarLay = toolbarLay;
    // Registers this binding as the container of the toolbar binding; it has to follow the
    // assignment because it passes the field.
    setContainedBinding(this.toolbarLay);
    this.tvClass = tvClass;
    this.tvDob = tvDob;
    this.tvEmail = tvEmail;
    this.tvGender = tvGender;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvRegistrationNumber = tvRegistrationNumber;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's root and attachToRoot choices.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // If attachToRoot is true the inflated tree joins root, but the binding still refers to the
    // profile layout's own views.
    return (ActivityProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The view is inflated with no parent and not attached; the caller must add the returned root
    // to a hierarchy.
    return (ActivityProfileBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_profile, null, false, bindingComponent);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityProfileBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses the binding class, and an existing binding on the view is returned
    // instead of a new one.
    return (ActivityProfileBinding)bind(bindingComponent, view, R.layout.activity_profile);
  }
}
