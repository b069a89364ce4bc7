/*
 * Finds the 19 views of the VIN scanning screen in one pass over the inflated tree. It passes
 * them, cast, to the superclass fields in that constructor's parameter order. The static table
 * gives each view id a slot from 1 to 18, and the RelativeLayout root takes slot 0. The binding
 * stores no variables and observes no fields, so the rest of the class only keeps a dirty flag
 * that executeBindings clears.
 */
package com.renlanix.scrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlanix.scrm.R;

public class ActivityScanVinBindingImpl extends ActivityScanVinBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each id gets a distinct slot, and the constructor reads slots back by number. For
        // example, add_car sits in slot 13 and reaches addCar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.aevs_vin_frame_layout, 1);
        sViewsWithIds.put(R.id.aevs_vsrv_rectview, 2);
        sViewsWithIds.put(R.id.center, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.upload_img, 5);
        sViewsWithIds.put(R.id.flash_camera, 6);
        sViewsWithIds.put(R.id.bottom_cell, 7);
        sViewsWithIds.put(R.id.toScanCpai, 8);
        sViewsWithIds.put(R.id.llresult, 9);
        sViewsWithIds.put(R.id.vin, 10);
        sViewsWithIds.put(R.id.qrcode_top_reset, 11);
        sViewsWithIds.put(R.id.qrcode_top_confirm, 12);
        sViewsWithIds.put(R.id.add_car, 13);
        sViewsWithIds.put(R.id.add_order, 14);
        sViewsWithIds.put(R.id.webview, 15);
        sViewsWithIds.put(R.id.nav_bar, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.title, 18);
    }

    public ActivityScanVinBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the array length: slots 0 through 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityScanVinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Starts with slot 13 because the superclass takes addCar first. The order follows the
        // superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (com.minovel.view.VinScanRectView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[17]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[10]
            , (android.webkit.WebView) bindings[15]
            );
        // re is the root from slot 0. Its tag is cleared, setRootTag stores this binding on root,
        // and invalidateAll queues the first rebind.
        this.re.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This runs after the field initializer, so the all-ones starting value becomes
                // 0x1 here. requestRebind then queues executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work from construction or invalidateAll until executeBindings resets
            // the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing; true is returned for every id and value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the only work; nothing else is bound here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
