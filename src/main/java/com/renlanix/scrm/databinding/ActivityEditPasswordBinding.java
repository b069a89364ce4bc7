/*
 * Data-binding base type for R.layout.activity_edit_password, one field more than the
 * forget-password variant. It exposes the old, new and confirm password fields, the
 * forget-password text, back and save buttons, title and root LinearLayout as final public fields.
 * Every inflate and bind overload passes this layout id to ViewDataBinding. The Impl subclass
 * supplies the eight views to the protected constructor.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

public abstract class ActivityEditPasswordBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final TextView forgetButton;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final AppCompatButton save;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userConfirmPassword;

  @NonNull
  public final EditText userNewPassword;

  @NonNull
  public final EditText userOldPassword;

  /**
   * The Impl passes 0 for _localFieldCount, since this layout observes no fields.
   */
  protected ActivityEditPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton back, TextView forgetButton, LinearLayout llRoot,
      AppCompatButton save, TextView title, EditText userConfirmPassword, EditText userNewPassword,
      EditText userOldPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.forgetButton = forgetButton;
    this.llRoot = llRoot;
    this.save = save;
    this.title = title;
    this.userConfirmPassword = userConfirmPassword;
    this.userNewPassword = userNewPassword;
    this.userOldPassword = userOldPassword;
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which stays null unless the app has registered
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated form that takes the component explicitly; the other overloads delegate here or to
    // the parentless overload below.
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false: the inflated view belongs to no view group until the
    // caller adds it.
    return ViewDataBinding.<ActivityEditPasswordBinding>inflateInternal(inflater, R.layout.activity_edit_password, null, false, component);
  }

  public static ActivityEditPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind builds the binding for this layout id from an already inflated view;
    // the result is cast to this type.
    return (ActivityEditPasswordBinding)bind(component, view, R.layout.activity_edit_password);
  }
}
