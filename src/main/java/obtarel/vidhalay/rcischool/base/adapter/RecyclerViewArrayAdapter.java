/*
 * Generic RecyclerView adapter for BaseModel lists, where the row layout depends on the item's
 * class. The layout resource id also serves as the view type. onCreateViewHolder can therefore
 * inflate exactly the layout that getItemViewType chose, and each row receives its item through
 * the item binding variable.
 */
package obtarel.vidhalay.rcischool.base.adapter;

import obtarel.vidhalay.rcischool.BR;
import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.base.model.BaseModel;
import obtarel.vidhalay.rcischool.model.MoreModel;
import obtarel.vidhalay.rcischool.model.StudentModel;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public class RecyclerViewArrayAdapter<T extends BaseModel> extends RecyclerView.Adapter<RecyclerViewArrayAdapter.ViewHolder> {
    private List<T> items;

    public RecyclerViewArrayAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        T item = items.get(position);
        if (item instanceof MoreModel) {
            return R.layout.list_item_more;
        } else if (item instanceof StudentModel) {
            return R.layout.list_item_select_student;
        }
        return R.layout.list_item_feedbacks;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here viewType is a layout id, not a small index, so it goes straight to inflate.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each of the three layouts must declare an item variable; if one does not, setVariable
        // returns false and the row stays unbound.
        holder.binding.setVariable(BR.item, items.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ViewDataBinding binding;

        public ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
