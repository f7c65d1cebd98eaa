/*
 * Exposes the views of the activity_report layout as final fields: a Button, a LinearLayout, a
 * RecyclerView, six TextViews, a plain View and the included toolbar's binding. Its static inflate
 * and bind methods pass R.layout.activity_report to DataBindingUtil and cast the returned
 * ViewDataBinding to this type. That cast succeeds only if the binding class chosen for the layout
 * extends this one. The overloads without a DataBindingComponent use DataBindingUtil's default
 * component as it stands when they are called. The toolbar binding is registered as contained in
 * this one during construction.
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

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final Button chooseDate;

  @NonNull
  public final LinearLayout frameLay;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final TextView name;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View noDataLay;

  @NonNull
  public final TextView outTime;

  @NonNull
  public final RecyclerView recyAttendance;

  @NonNull
  public final TextView snumber;

  /**
   * Holds the included toolbar as its own binding, not as a view; reach its views through its
   * fields.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView totalNumberIn;

  @NonNull
  public final TextView totalNumberOut;

  /**
   * Parameters come in alphabetical order of field name, and any subclass must pass each view in
   * this exact position.
   */
  protected ActivityReportBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button chooseDate, LinearLayout frameLay, TextView inTime, TextView name,
      View noDataLay, TextView outTime, RecyclerView recyAttendance, TextView snumber,
      ToolbarBinding toolbarLay, TextView totalNumberIn, TextView totalNumberOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chooseDate = chooseDate;
    this.frameLay = frameLay;
    this.inTime = inTime;
    this.name = name;
    this.noDataLay = noDataLay;
    this.outTime = outTime;
    this.recyAttendance = recyAttendance;
    this.snumber = snumber;
    this.toolbarLay = toolbarLay;
    // Makes this binding the toolbar binding's container, after the final field has been set.
    setContainedBinding(this.toolbarLay);
    this.totalNumberIn = totalNumberIn;
    this.totalNumberOut = totalNumberOut;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is true, root receives the inflated tree, but the returned binding is for
    // the report layout's views, not for root.
    return (ActivityReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // A null parent with attachToRoot false returns a detached root view that the caller must add
    // to a hierarchy itself.
    return (ActivityReportBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_report, null, false, bindingComponent);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReportBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class; if the view already carries a binding, that one is
    // returned and cast.
    return (ActivityReportBinding)bind(bindingComponent, view, R.layout.activity_report);
  }
}
