/*
 * Concrete binding that finds a layout's views in one walk of the tree and keeps an included
 * toolbar binding in step with it. The constructor maps the views into a four-slot array, passes
 * them to the abstract parent, tags the root and schedules a first bind. After that, dirty bits
 * track pending work: invalidateAll and toolbar changes set them, and executeBindings clears them
 * and runs the toolbar's bindings.
 */
package obtarel.vidhalay.rcischool.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityAddFeedbackBindingImpl extends ActivityAddFeedbackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // The include tagged toolbar sits inside the view in slot 0, and its binding, inflated
        // from the toolbar layout, goes into slot 1. Slots 2 and 3 hold etFeedback and btnSubmit.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {obtarel.vidhalay.rcischool.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.etFeedback, 2);
        sViewsWithIds.put(obtarel.vidhalay.rcischool.R.id.btnSubmit, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddFeedbackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityAddFeedbackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A field count of 1 reserves local field 0 for the toolbar binding. The arguments follow
        // the parent's parameter order, so btnSubmit comes from slot 3 and the toolbar from slot
        // 1.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (obtarel.vidhalay.rcischool.databinding.ToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x2, the general rebind flag. The assignment drops any pending toolbar
                // bit because the next line invalidates the toolbar itself.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((obtarel.vidhalay.rcischool.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(obtarel.vidhalay.rcischool.databinding.ToolbarBinding Toolbar, int fieldId) {
        // A fieldId of 0 is BR._all, meaning the whole toolbar binding changed; other property ids
        // are ignored.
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
            // Copies and clears the flags under the lock, so changes made during binding set new
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so any id is accepted and nothing is stored.
        return true;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
