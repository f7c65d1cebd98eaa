/*
 * Abstract binding that exposes a submit button, a feedback text field and an included toolbar
 * binding as final fields, which a concrete subclass fills from the view tree.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

public abstract class ActivityAddFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etFeedback;

  @NonNull
  public final ToolbarBinding toolbar;

  protected ActivityAddFeedbackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSubmit, EditText etFeedback, ToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etFeedback = etFeedback;
    this.toolbar = toolbar;
    // Registers this binding as the toolbar binding's container, so toolbar rebinds run through
    // this binding.
    setContainedBinding(this.toolbar);
  }
}
