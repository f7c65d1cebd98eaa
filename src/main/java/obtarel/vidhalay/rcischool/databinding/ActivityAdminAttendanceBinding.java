/*
 * Abstract binding that exposes a tab layout, a toolbar and a view pager as final fields, which a
 * concrete subclass fills from the view tree.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

public abstract class ActivityAdminAttendanceBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabLayout;

  /**
   * This is a plain Toolbar view rather than an included binding, so no setContainedBinding call
   * is needed.
   */
  @NonNull
  public final Toolbar toolbarLay;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityAdminAttendanceBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TabLayout tabLayout, Toolbar toolbarLay, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabLayout = tabLayout;
    this.toolbarLay = toolbarLay;
    this.viewPager = viewPager;
  }
}
