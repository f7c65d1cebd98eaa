/*
 * Exposes the views of the activity_old_track layout as final fields and offers static factories
 * that either inflate that layout or attach to a view that already holds it. Every factory ends in
 * a DataBindingUtil call with R.layout.activity_old_track and casts the result to this type. That
 * cast holds only when the binding that DataBindingUtil creates for the layout extends this class.
 * The included toolbar's binding is tied to this one during construction, so later work on this
 * binding can cover the toolbar too.
 */
package obtarel.vidhalay.rcischool.databinding;

import obtarel.vidhalay.rcischool.R;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class ActivityOldTrackBinding extends ViewDataBinding {
  @NonNull
  public final Button allRoute;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final Button chooseDate;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final TextView text;

  /**
   * Binding of the included toolbar layout rather than a plain view; it keeps its own
   * pending-binding state, which ActivityOldTrackBindingImpl checks and flushes alongside its own.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView totalKm;

  @NonNull
  public final RecyclerView trackOldList;

  @NonNull
  public final View view;

  protected ActivityOldTrackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button allRoute, LinearLayout bottomLay, Button chooseDate,
      View noDataLay, TextView text, ToolbarBinding toolbarLay, TextView totalKm,
      RecyclerView trackOldList, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allRoute = allRoute;
    this.bottomLay = bottomLay;
    this.chooseDate = chooseDate;
    this.noDataLay = noDataLay;
    this.text = text;
    this.toolbarLay = toolbarLay;
    // Registers this binding as the toolbar binding's container, so the toolbar is treated as part
    // of this binding and not as a separate root binding.
    setContainedBinding(this.toolbarLay);
    this.totalKm = totalKm;
    this.trackOldList = trackOldList;
    this.view = view;
  }

  @NonNull
  public static ActivityOldTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes whatever default component DataBindingUtil holds at call time, so a component set
    // later affects only bindings created afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOldTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true the inflated tree is added to root, but the returned binding still
    // belongs to the inflated layout and not to root.
    return (ActivityOldTrackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_old_track, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityOldTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityOldTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent and attachToRoot false, the root view comes back detached, and its
    // layout_ attributes have no parent to build layout params from until the caller adds it
    // somewhere.
    return (ActivityOldTrackBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_old_track, null, false, bindingComponent);
  }

  public static ActivityOldTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityOldTrackBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id decides which concrete binding class is used for the view; DataBindingUtil
    // returns the view's existing binding if it already has one.
    return (ActivityOldTrackBinding)bind(bindingComponent, view, R.layout.activity_old_track);
  }
}
