package com.renlanix.scrm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

/**
 * Concrete binding for the menu list layout. The constructor maps the view tree into a five-slot
 * array, with slot 0 for the root and slots 1 to 4 for the IDs in sViewsWithIds. It passes those
 * views up to the abstract holder, then marks itself dirty so that one rebind pass is requested.
 * executeBindings only clears the dirty flags, since no expressions or observable fields are
 * bound.
 */
public class MenuListActivityBindingImpl extends MenuListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array built by mapBindings; slot 0 is left for the
        // root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.menu_cancle, 1);
        sViewsWithIds.put(R.id.top_view_title, 2);
        sViewsWithIds.put(R.id.menu_edit, 3);
        sViewsWithIds.put(R.id.second_recyclerView, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public MenuListActivityBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the slot count: the root plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MenuListActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are not in parameter order. Slot 1 is the cancel view, 3 is edit, 4 is the
        // RecyclerView and 2 is the title, matching the puts above. The 0 means no observable
        // local fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 marks the only dirty state this binding has. hasPendingBindings then
                // reports true until executeBindings resets it.
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Its initializer runs right after the super constructor, before the constructor body, so the
     * all-ones value is replaced by invalidateAll's 0x1 during construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
