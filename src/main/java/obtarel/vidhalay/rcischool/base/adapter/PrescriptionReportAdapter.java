/*
 * RecyclerView adapter that shows one row per image detail. Each row gets its item through the
 * item binding variable, and Glide loads the item's URL into the row image. The caller supplies
 * the list, which the adapter reads directly, and a callback. Taps on the delete button and on the
 * image go back to that callback with a position. The isAdmin flag is set at construction and
 * decides whether rows show their delete button.
 */
package obtarel.vidhalay.rcischool.base.adapter;

import obtarel.vidhalay.rcischool.BR;
import obtarel.vidhalay.rcischool.R;
import obtarel.vidhalay.rcischool.databinding.ListItemPrescriptionReportBinding;
import obtarel.vidhalay.rcischool.model.GetPrescriptionMode;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class PrescriptionReportAdapter extends RecyclerView.Adapter<PrescriptionReportAdapter.ViewHolder> {
    private Context context;
    private ArrayList<GetPrescriptionMode.ImageDetails> arrayList;
    private DeletePrescriptionClick deletePrescriptionClick;
    /**
     * When false, every row hides its delete button, so a tap can never reach onDeletePress.
     */
    private boolean isAdmin;

    public PrescriptionReportAdapter(Context context, ArrayList<GetPrescriptionMode.ImageDetails> arrayList, DeletePrescriptionClick deletePrescriptionClick, boolean isAdmin) {
        this.context = context;
        this.arrayList = arrayList;
        this.deletePrescriptionClick = deletePrescriptionClick;
        this.isAdmin = isAdmin;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemPrescriptionReportBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.list_item_prescription_report, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GetPrescriptionMode.ImageDetails item = arrayList.get(position);
        holder.binding.setVariable(BR.item, item);
        // Applies the item binding now rather than on the next frame, so a recycled row does not
        // briefly show its previous item.
        holder.binding.executePendingBindings();
        // Loads the image asynchronously; into() replaces any earlier Glide request on the same
        // image view.
        Glide.with(context).load(item.getUrl()).into(holder.binding.image);
        holder.binding.delete.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        holder.binding.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the holder's position at tap time, so a row that moved or was removed
                // after binding reports its current index.
                deletePrescriptionClick.onDeletePress(holder.getAdapterPosition());
            }
        });
        holder.binding.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePrescriptionClick.onSharePress(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Reads the caller's list on each call, so the caller must notify the adapter after
        // changing that list.
        return arrayList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ListItemPrescriptionReportBinding binding;

        public ViewHolder(ListItemPrescriptionReportBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callback for row taps; both methods get an index into the adapter's list.
     */
    public interface DeletePrescriptionClick {
        void onDeletePress(int adapterPosition);

        void onSharePress(int adapterPosition);
    }
}
