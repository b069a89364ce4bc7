/*
 * Concrete binding for the change-password layout. The static table puts its eight id'd views in
 * slots 1 to 8 of the bindings array that mapBindings fills from the root, with the root
 * LinearLayout in slot 0. The private constructor casts each slot to the parent's field type. With
 * no variables or observed fields, the only state is the dirty flag: invalidateAll sets it and
 * requests a rebind, and executeBindings just resets it.
 */
package com.renlanix.scrm.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

public class ActivityEditPasswordBindingImpl extends ActivityEditPasswordBinding {

    // Included layouts
   @Nullable
     private static final ViewDataBinding.IncludedLayouts sIncludes;
     @Nullable
       private static final SparseIntArray sViewsWithIds;
      static {
     sIncludes = null;
     // Slot numbers index the bindings array; forget_button is slot 3, so bindings[3] becomes
     // forgetButton.
     sViewsWithIds = new SparseIntArray();
     sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.forget_button, 3);
        sViewsWithIds.put(R.id.ll_root, 4);
        sViewsWithIds.put(R.id.user_old_password, 5);
        sViewsWithIds.put(R.id.user_new_password, 6);
        sViewsWithIds.put(R.id.user_confirm_password, 7);
        sViewsWithIds.put(R.id.save, 8);
     }


    /**
     * All bits set, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
         private final LinearLayout rootLayout;


    public ActivityEditPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
         // 9 is the array size: slot 0 for the root and eight mapped views.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
               }
      private ActivityEditPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
   // The order follows the parent's parameters, so the password fields arrive as confirm, new, old
   // from slots 7, 6 and 5, the reverse of their slot order.
   super(bindingComponent, root, 0
         , (AppCompatImageButton) bindings[1]
         , (TextView) bindings[3]
         , (LinearLayout) bindings[4]
         , (AppCompatButton) bindings[8]
         , (TextView) bindings[2]
         , (EditText) bindings[7]
         , (EditText) bindings[6]
         , (EditText) bindings[5]
         );
         this.rootLayout = (LinearLayout) bindings[0];
         // setRootTag then records this binding on root, after the root layout's own tag has been
         // cleared.
         this.rootLayout.setTag(null);
      setRootTag(root);
                   invalidateAll();
                   }

    @Override
  public void invalidateAll() {
        synchronized(this) {
               // 1L marks the single pending rebind; requestRebind later runs executeBindings,
               // which resets it to 0.
               mDirtyFlags = 1L;
                }
          requestRebind();
      }

  @Override
  public boolean hasPendingBindings() {
           synchronized (this) {
                   if (mDirtyFlags != 0) {
                           return true;
                         }
                    }
          return false;
      }

  @Override
            public boolean setVariable(int variableId, @Nullable Object variable)  {
                             // No variables are declared, so any id is reported as set without
                             // storing anything.
                             boolean variableSet = true;
                      return variableSet;
          }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          return false;
      }

    @Override
    protected void executeBindings() {
              synchronized(this) {
                 mDirtyFlags = 0;
                 }
     }
  }
