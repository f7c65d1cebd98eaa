/*
 * Concrete binding that fills seven view slots in one walk of the tree and keeps the included
 * toolbarLay binding in step. After setup, invalidateAll and toolbar change notifications set
 * dirty bits. hasPendingBindings checks those bits and the toolbar's own state. executeBindings
 * clears the bits and runs the toolbar's bindings, since the layout has no expressions of its own.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBusAttendanceBindingImpl extends ActivityBusAttendanceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The include tagged toolbar sits inside the root in slot 0, and its binding from the
        // toolbar layout goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {obtarel.vidhalay.rcischool.R.layout.toolbar});
        // Views found by id: tvName 2, chooseDate 3, totalNumber 4, no_data_lay 5, recyAttendance
        // 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.tvName, 2);
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.chooseDate, 3);
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.totalNumber, 4);
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.no_data_lay, 5);
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.recyAttendance, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBusAttendanceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityBusAttendanceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for toolbarLay. The arguments follow the
        // parent's order, so chooseDate comes from slot 3 and noDataLay from slot 5.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.view.View) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (obtarel.vidhalay.rcischool.databinding.ToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the general rebind flag; the toolbar bit is dropped because the
                // toolbar is invalidated directly on the next line.
                mDirtyFlags = 0x2L;
        }
        toolbarLay.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarLay.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the toolbar's observers follow the same lifecycle.
        toolbarLay.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarLay((obtarel.vidhalay.rcischool.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarLay(obtarel.vidhalay.rcischool.databinding.ToolbarBinding ToolbarLay, int fieldId) {
        // A fieldId of 0 is BR._all, a change to the whole toolbar binding; it sets bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clears the flags inside the lock, so a change during the pass sets bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings as part of this pass.
        executeBindingsOn(toolbarLay);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, any id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarLay
        flag 1 (0x2L): null
    flag mapping end*/
}
