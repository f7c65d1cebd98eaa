/*
 * Holds the single ViewPager of a home fragment, passed in through the protected constructor after
 * the root view and local field count go to ViewDataBinding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  protected FragmentHomeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
  }
}
