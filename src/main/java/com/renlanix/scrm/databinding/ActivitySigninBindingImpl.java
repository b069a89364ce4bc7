/*
 * Builds the sign-in screen's binding: one walk over the activity_signin tree finds sixteen views
 * with ids, plus the root, and hands them by slot to the ActivitySigninBinding constructor.
 * sViewsWithIds fixes each id's slot, mapBindings fills the slot array, and the private
 * constructor casts every slot to the field type it feeds. One long, mDirtyFlags, records whether
 * a binding pass is due. invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each under the instance lock.
 */
package com.renlanix.scrm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlanix.scrm.R;

/**
 * Fills the ActivitySigninBinding fields from activity_signin; the root is rootLayout and no
 * variables are bound.
 */
public class ActivitySigninBindingImpl extends ActivitySigninBinding  {

    /**
     * Passed to mapBindings as the table of included layouts; null means none is mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run 1 to 16 with no gaps, and slot 0 is left for the root, so mapBindings is asked
        // for 17 slots. A new view needs a new slot here, a larger count and a matching cast
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.mobile, 1);
        sViewsWithIds.put(R.id.password_visal, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.changePasswordHideShow, 4);
        sViewsWithIds.put(R.id.code_visal, 5);
        sViewsWithIds.put(R.id.etcode, 6);
        sViewsWithIds.put(R.id.tvSendCode, 7);
        sViewsWithIds.put(R.id.cutCode, 8);
        sViewsWithIds.put(R.id.cutPassword, 9);
        sViewsWithIds.put(R.id.findpass, 10);
        sViewsWithIds.put(R.id.btn_login, 11);
        sViewsWithIds.put(R.id.reg, 12);
        sViewsWithIds.put(R.id.rl_negative, 13);
        sViewsWithIds.put(R.id.mCheckBox, 14);
        sViewsWithIds.put(R.id.tvProtocol, 15);
        sViewsWithIds.put(R.id.stvPrivacy, 16);
    }

    public ActivitySigninBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySigninBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: the login button from
        // slot 11 comes first, and rootLayout takes slot 0. The leading 0 says no observable local
        // fields are tracked.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.CheckBox) bindings[14]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (com.renlanix.scrm.widget.TimerTextView) bindings[7]
            );
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so that a later bind on that view finds it.
        setRootTag(root);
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
        return false;
    }
    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass, since no view value is written here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
