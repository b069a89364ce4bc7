/*
 * Creates the home header binding: one walk over new_index_cell collects twenty views with ids and
 * the LinearLayout root, then passes them by slot to NewIndexCellBinding. sViewsWithIds sets each
 * id's slot, mapBindings returns the 21-slot array, and the private constructor casts each slot
 * into the parent's alphabetical parameter order. A dirty flag under the instance lock is set by
 * invalidateAll and cleared by executeBindings.
 */
package com.renlanix.scrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlanix.scrm.R;

/**
 * Fills the NewIndexCellBinding fields from new_index_cell; no variables are bound.
 */
public class NewIndexCellBindingImpl extends NewIndexCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 are assigned here, and slot 0 is the root, hence the 21 slots requested
        // below. Each id must be put once, because a second put for the same id replaces its slot
        // number and leaves the earlier slot unfilled.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shop_data, 1);
        sViewsWithIds.put(R.id.turnover, 2);
        sViewsWithIds.put(R.id.receipt, 3);
        sViewsWithIds.put(R.id.expected, 4);
        sViewsWithIds.put(R.id.gonggao, 5);
        sViewsWithIds.put(R.id.text, 6);
        sViewsWithIds.put(R.id.header_list, 7);
        sViewsWithIds.put(R.id.yuyue, 8);
        sViewsWithIds.put(R.id.appointment, 9);
        sViewsWithIds.put(R.id.appointment_time, 10);
        sViewsWithIds.put(R.id.next_appointment, 11);
        sViewsWithIds.put(R.id.next_appointment_time, 12);
        sViewsWithIds.put(R.id.paiduizhong, 13);
        sViewsWithIds.put(R.id.waiting, 14);
        sViewsWithIds.put(R.id.next_waiting, 15);
        sViewsWithIds.put(R.id.next_waiting_time, 16);
        sViewsWithIds.put(R.id.shigongzhong, 17);
        sViewsWithIds.put(R.id.working, 18);
        sViewsWithIds.put(R.id.working_time, 19);
        sViewsWithIds.put(R.id.working_count, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NewIndexCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private NewIndexCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameters, so slots appear out of order:
        // appointment is slot 9, expected 4 and shopData 1. For example, turnover, slot 2, is the
        // fifteenth argument, and workingCount, slot 20, comes before workingTime, slot 19.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[1]
            , (cc.ibooker.ztextviewlib.AutoVerticalScrollTextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings matched on the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that binding that view again returns it.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so nothing reports a change.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass; no view value is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
