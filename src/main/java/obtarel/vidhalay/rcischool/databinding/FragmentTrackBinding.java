/*
 * Holds typed references to a tracking fragment: history and live-track labels, a RecyclerView of
 * devices, a no-data placeholder and a SwipeRefreshLayout. The constructor stores each view as
 * given and registers no child bindings, since none of the views is an included layout's binding.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public abstract class FragmentTrackBinding extends ViewDataBinding {
  @NonNull
  public final TextView history;

  @NonNull
  public final RecyclerView listDevices;

  @NonNull
  public final TextView liveTrack;

  @NonNull
  public final View noDataLay;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  protected FragmentTrackBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView history, RecyclerView listDevices, TextView liveTrack,
      View noDataLay, SwipeRefreshLayout swipeToRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.history = history;
    this.listDevices = listDevices;
    this.liveTrack = liveTrack;
    this.noDataLay = noDataLay;
    this.swipeToRefresh = swipeToRefresh;
  }
}
