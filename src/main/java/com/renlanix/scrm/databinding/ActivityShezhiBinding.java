/*
 * Exposes typed references to the views of the activity_shezhi layout, with the usual inflate and
 * bind factories. The views include a back button, two LinearLayout rows, a SwitchCompat, an
 * AppCompatImageView and three text views. The eight final fields are set once by the protected
 * constructor, which the implementing subclass calls with views already found in the tree. Each
 * inflate overload funnels into inflateInternal with the same layout resource, and bind wraps an
 * already-inflated view.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

public abstract class ActivityShezhiBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final LinearLayout editPassword;

  @NonNull
  public final LinearLayout editUser;

  @NonNull
  public final SwitchCompat indPushSw;

  @NonNull
  public final AppCompatImageView ivAvarta;

  /**
   * Despite its name, layout is a TextView, not a container.
   */
  @NonNull
  public final TextView layout;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvName;

  /**
   * Views arrive by position, so the subclass must pass them in this parameter order. The subclass
   * passes 0 for _localFieldCount.
   */
  protected ActivityShezhiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, LinearLayout editPassword, LinearLayout editUser,
      SwitchCompat indPushSw, AppCompatImageView ivAvarta, TextView layout, TextView title,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.editPassword = editPassword;
    this.editUser = editUser;
    this.indPushSw = indPushSw;
    this.ivAvarta = ivAvarta;
    this.layout = layout;
    this.title = title;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates using the default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityShezhiBinding>inflateInternal(inflater, R.layout.activity_shezhi, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShezhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the root view gets no layout parameters from a
    // container.
    return ViewDataBinding.<ActivityShezhiBinding>inflateInternal(inflater, R.layout.activity_shezhi, null, false, component);
  }

  public static ActivityShezhiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShezhiBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass bind result for the activity_shezhi layout id.
    return (ActivityShezhiBinding)bind(component, view, R.layout.activity_shezhi);
  }
}
