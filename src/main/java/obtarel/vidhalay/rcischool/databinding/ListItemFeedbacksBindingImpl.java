/*
 * Binds one feedback entry to a list row whose root LinearLayout holds two TextViews for the
 * feedback text and its date. setItem stores the entry, sets dirty bit 0x1 and schedules a rebind;
 * executeBindings later takes and clears the flags under a lock and copies both strings into the
 * views. A null item writes null text to both.
 */
package obtarel.vidhalay.rcischool.databinding;

import obtarel.vidhalay.rcischool.BR;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ListItemFeedbacksBindingImpl extends ListItemFeedbacksBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ListItemFeedbacksBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the three tagged views into an array indexed 0 to 2, which the
        // private constructor casts into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemFeedbacksBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 marks a full refresh, and since executeBindings
                // tests 0x3, either bit rewrites both views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.item == variableId) {
            setItem((obtarel.vidhalay.rcischool.model.FeedbackModel.FeedbackData) variable);
            return true;
        }
        return false;
    }

    public void setItem(@Nullable obtarel.vidhalay.rcischool.model.FeedbackModel.FeedbackData Item) {
        this.mItem = Item;
        synchronized(this) {
            // ORed in so a pending full-refresh bit 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags inside one lock means a setItem that races this call
            // leaves its bit for the next pass instead of losing it.
            mDirtyFlags = 0;
        }
        java.lang.String itemFeedback = null;
        java.lang.String itemDate = null;
        obtarel.vidhalay.rcischool.model.FeedbackModel.FeedbackData item = mItem;

        // Example: after only setItem, flags are 0x1 and 0x1 & 0x3 = 0x1, so both fields are read;
        // with flags 0 no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                if (item != null) {
                    itemFeedback = item.feedback;
                    itemDate = item.date;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemFeedback);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
