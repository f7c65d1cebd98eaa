/*
 * Holds typed references to the views of the activity_parent layout, namely a RecyclerView, an
 * EditText, a TextView and two plain views, plus the binding of the included toolbar. Each static
 * factory ends in a DataBindingUtil call with R.layout.activity_parent and a cast to this type.
 * The overloads without a DataBindingComponent fill in DataBindingUtil's default component at call
 * time.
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
import android.widget.EditText;
import android.widget.TextView;

public abstract class ActivityParentBinding extends ViewDataBinding {
  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyParent;

  @NonNull
  public final EditText search;

  /**
   * A nested binding object rather than a view; its state is driven through this binding by
   * ActivityParentBindingImpl.
   */
  @NonNull
  public final ToolbarBinding toolbarLay;

  @NonNull
  public final TextView totalNumber;

  @NonNull
  public final View view;

  protected ActivityParentBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View noDataLay, RecyclerView recyParent, EditText search,
      ToolbarBinding toolbarLay, TextView totalNumber, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataLay = noDataLay;
    this.recyParent = recyParent;
    this.search = search;
    this.toolbarLay = toolbarLay;
    // Makes this binding the toolbar binding's container; it runs right after the final field is
    // set, since that field is the object registered.
    setContainedBinding(this.toolbarLay);
    this.totalNumber = totalNumber;
    this.view = view;
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the tree is added under root, yet the binding returned is for the
    // inflated layout, not for root.
    return (ActivityParentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_parent, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // The parent is null and attachToRoot is false, so the caller must place the returned root
    // view itself.
    return (ActivityParentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_parent, null, false, bindingComponent);
  }

  public static ActivityParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityParentBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // R.layout.activity_parent selects the binding class; the cast succeeds only if that class
    // extends ActivityParentBinding.
    return (ActivityParentBinding)bind(bindingComponent, view, R.layout.activity_parent);
  }
}
