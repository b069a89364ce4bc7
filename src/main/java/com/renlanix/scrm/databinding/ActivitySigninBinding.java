/*
 * Declares typed references to the views of the activity_signin layout, with factory methods that
 * inflate or bind that layout. The views include mobile, password and code EditTexts, a
 * TimerTextView, a CheckBox, two AppCompatButtons and several LinearLayout groups. All seventeen
 * fields are final and assigned once in the protected constructor, from views a subclass has
 * already located. The inflate overloads differ only in parent, attach choice and binding
 * component, and all reach inflateInternal with the same layout resource. bind wraps a view that
 * already holds the layout.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;
import com.renlanix.scrm.widget.TimerTextView;

public abstract class ActivitySigninBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final ImageView changePasswordHideShow;

  @NonNull
  public final LinearLayout codeVisal;

  @NonNull
  public final TextView cutCode;

  @NonNull
  public final TextView cutPassword;

  @NonNull
  public final EditText etcode;

  @NonNull
  public final TextView findpass;

  @NonNull
  public final CheckBox mCheckBox;

  @NonNull
  public final EditText mobile;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout passwordVisal;

  @NonNull
  public final AppCompatButton reg;

  @NonNull
  public final LinearLayout rlNegative;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView stvPrivacy;

  @NonNull
  public final TextView tvProtocol;

  /**
   * Typed as the app's TimerTextView, so its own methods can be called without a cast.
   */
  @NonNull
  public final TimerTextView tvSendCode;

  /**
   * _localFieldCount tells the superclass how many observable fields to watch. Views are taken by
   * position, so a subclass must pass them in exactly this order. Swapping two EditText arguments,
   * such as mobile and password, would still compile and would silently cross the fields.
   */
  protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, ImageView changePasswordHideShow, LinearLayout codeVisal,
      TextView cutCode, TextView cutPassword, EditText etcode, TextView findpass,
      CheckBox mCheckBox, EditText mobile, EditText password, LinearLayout passwordVisal,
      AppCompatButton reg, LinearLayout rlNegative, LinearLayout rootLayout, TextView stvPrivacy,
      TextView tvProtocol, TimerTextView tvSendCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.changePasswordHideShow = changePasswordHideShow;
    this.codeVisal = codeVisal;
    this.cutCode = cutCode;
    this.cutPassword = cutPassword;
    this.etcode = etcode;
    this.findpass = findpass;
    this.mCheckBox = mCheckBox;
    this.mobile = mobile;
    this.password = password;
    this.passwordVisal = passwordVisal;
    this.reg = reg;
    this.rlNegative = rlNegative;
    this.rootLayout = rootLayout;
    this.stvPrivacy = stvPrivacy;
    this.tvProtocol = tvProtocol;
    this.tvSendCode = tvSendCode;
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent true adds the inflated views to parent; false uses parent only for layout
    // parameters.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, as in the overload below, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root is not attached, so the caller must add it to a view hierarchy.
    return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
  }

  public static ActivitySigninBinding bind(@NonNull View view) {
    // For a view already inflated from activity_signin.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass bind result for the activity_signin layout id to this type.
    return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
  }
}
