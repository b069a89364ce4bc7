/*
 * Data-binding base type for R.layout.activity_edit_realname. It exposes an inner LinearLayout
 * named editRealname, the EditText etNickname, the mback button, a TextView used as save, and the
 * title as final public fields. The inflate and bind overloads all route to ViewDataBinding with
 * this layout id. The Impl subclass passes the five views to the protected constructor.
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
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

public abstract class ActivityEditRealnameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editRealname;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final AppCompatImageButton mback;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView title;

  /**
   * The Impl supplies 0 as _localFieldCount, because nothing in this layout is observed.
   */
  protected ActivityEditRealnameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editRealname, EditText etNickname, AppCompatImageButton mback, TextView save,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editRealname = editRealname;
    this.etNickname = etNickname;
    this.mback = mback;
    this.save = save;
    this.title = title;
  }

  @NonNull
  public static ActivityEditRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Explicit-component variant; root and attachToRoot reach inflateInternal unchanged.
    return ViewDataBinding.<ActivityEditRealnameBinding>inflateInternal(inflater, R.layout.activity_edit_realname, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditRealnameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityEditRealnameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Parentless inflate: null root and attachToRoot false.
    return ViewDataBinding.<ActivityEditRealnameBinding>inflateInternal(inflater, R.layout.activity_edit_realname, null, false, component);
  }

  public static ActivityEditRealnameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditRealnameBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind creates for this layout to this type.
    return (ActivityEditRealnameBinding)bind(component, view, R.layout.activity_edit_realname);
  }
}
