/*
 * Abstract binding that exposes an add-photo button, an image RecyclerView and an included toolbar
 * binding as final fields, which a concrete subclass supplies from the view tree.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

public abstract class ActivityCommonPrescriptionImageBinding extends ViewDataBinding {
  @NonNull
  public final Button addPhoto;

  @NonNull
  public final RecyclerView recyImages;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  protected ActivityCommonPrescriptionImageBinding(DataBindingComponent _bindingComponent,
      View _root, int _localFieldCount, Button addPhoto, RecyclerView recyImages,
      ToolbarBinding toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addPhoto = addPhoto;
    this.recyImages = recyImages;
    this.toolbarLayout = toolbarLayout;
    // Makes this binding the container of toolbarLayout, so the toolbar's rebinds run within this
    // binding's passes.
    setContainedBinding(this.toolbarLayout);
  }
}
