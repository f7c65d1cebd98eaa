/*
 * Holds typed references to a single-user tracking fragment: a proximity view, a bus location
 * view, a date chooser button, a no-data placeholder and a RecyclerView of history entries.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

public abstract class FragmentTrackSingleUserBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, as is checkBusLocation, so either can be any view class in the layout.
   */
  @NonNull
  public final View btnProximity;

  @NonNull
  public final View checkBusLocation;

  @NonNull
  public final Button chooseDate;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final RecyclerView recyHistory;

  protected FragmentTrackSingleUserBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, View btnProximity, View checkBusLocation, Button chooseDate,
      View noDataLay, RecyclerView recyHistory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProximity = btnProximity;
    this.checkBusLocation = checkBusLocation;
    this.chooseDate = chooseDate;
    this.noDataLay = noDataLay;
    this.recyHistory = recyHistory;
  }
}
