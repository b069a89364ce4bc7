/*
 * Concrete binding for activity_plate. Its constructor maps the root and sixteen id-tagged views
 * into a seventeen-slot array, then passes the views up in alphabetical field order. That order is
 * unrelated to the slot numbers below. As no variables or observables are bound, the only state is
 * a dirty flag, set by invalidateAll during construction, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package com.renlanix.scrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlanix.scrm.R;

/**
 * Fills the ActivityPlateBinding fields from activity_plate; no variables are bound.
 */
public class ActivityPlateBindingImpl extends ActivityPlateBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow the put order, 1 through 16; slot 0 belongs to the root.
        sViewsWithIds.put(R.id.aps_frame_layout, 1);
        sViewsWithIds.put(R.id.aps_psrv_view, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.flash_camera, 4);
        sViewsWithIds.put(R.id.input_par, 5);
        sViewsWithIds.put(R.id.bottom_cell, 6);
        sViewsWithIds.put(R.id.to_scan_vin, 7);
        sViewsWithIds.put(R.id.llresult, 8);
        sViewsWithIds.put(R.id.qrcode_top_reset, 9);
        sViewsWithIds.put(R.id.add_car, 10);
        sViewsWithIds.put(R.id.add_order, 11);
        sViewsWithIds.put(R.id.no_user, 12);
        sViewsWithIds.put(R.id.user_no, 13);
        sViewsWithIds.put(R.id.add_member, 14);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 15);
        // recyclerview is registered last, so it takes the highest slot, 16.
        sViewsWithIds.put(R.id.recyclerview, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPlateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: sixteen ids plus the root at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPlateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is taken by slot; for example addCar is bindings[10], addMember
        // bindings[14] and addOrder bindings[11]. Reordering either this list or the put calls
        // above without the other would put views in the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.minovel.view.VinScanRectView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            );
        // This root is a RelativeLayout; the cast throws ClassCastException if the layout root
        // changes type.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit used by this layout, replacing the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero until executeBindings has run since the last invalidateAll.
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
        // The observable count passed up is 0, so no field change leads to a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to push into the views; only the flag is reset.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
