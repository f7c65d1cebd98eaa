/*
 * Abstract binding that exposes a feedback RecyclerView and an included toolbar binding as final
 * fields, which a concrete subclass supplies.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyFeedbacks;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyFeedbacks, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyFeedbacks = recyFeedbacks;
    this.toolbar = toolbar;
    // Makes this binding the container of the toolbar binding, so toolbar rebinds run within its
    // passes.
    setContainedBinding(this.toolbar);
  }
}
