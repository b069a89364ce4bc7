/*
 * Holds direct references to the twenty-one views of the activity_register layout. They include
 * text fields, buttons, a RecyclerView, a ScrollView, city and hours pickers, and a TimerTextView
 * from the app's widget package. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_register, and the bind overloads wrap a view already inflated from that
 * layout. A concrete subclass finds the views and passes them, in alphabetical field order, to the
 * protected constructor, which stores each one in a final field.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanix.scrm.R;
import com.renlanix.scrm.widget.TimerTextView;

/**
 * Views of activity_register: the account and shop form; rootLayout is the root.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  /**
   * The capitalised name is kept exactly as the field is referenced elsewhere; renaming it changes
   * the public API of the binding.
   */
  @NonNull
  public final TextView BusinessHours;

  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final EditText detailAddress;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final LinearLayout hourSelect;

  @NonNull
  public final AppCompatImageButton left;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final ImageView position;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a LinearLayout and passed separately from the _root view given to the super
   * constructor.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout selectedCity;

  @NonNull
  public final ImageView shopLogo;

  @NonNull
  public final TextView tvCity;

  /**
   * The TimerTextView from com.renlanix.scrm.widget; the binding only exposes it, and starting or
   * stopping any timer is left to the caller.
   */
  @NonNull
  public final TimerTextView tvSendCode;

  @NonNull
  public final EditText userConfirmPassword;

  @NonNull
  public final EditText userMobile;

  @NonNull
  public final EditText userPassword;

  @NonNull
  public final EditText userRealname;

  @NonNull
  public final EditText userStoreName;

  @NonNull
  public final EditText userStorePhone;

  /**
   * Twenty-one view parameters in alphabetical field order; two EditTexts swapped here would still
   * compile, so the subclass's argument order must match this list exactly.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView BusinessHours, AppCompatButton btnLogin, EditText detailAddress, EditText etCode,
      LinearLayout hourSelect, AppCompatImageButton left, LinearLayout llRoot, ImageView position,
      RecyclerView recyclerView, LinearLayout rootLayout, ScrollView scrollView,
      LinearLayout selectedCity, ImageView shopLogo, TextView tvCity, TimerTextView tvSendCode,
      EditText userConfirmPassword, EditText userMobile, EditText userPassword,
      EditText userRealname, EditText userStoreName, EditText userStorePhone) {
    // The views are set only after the super constructor returns, so they are still null during
    // that call.
    super(_bindingComponent, _root, _localFieldCount);
    this.BusinessHours = BusinessHours;
    this.btnLogin = btnLogin;
    this.detailAddress = detailAddress;
    this.etCode = etCode;
    this.hourSelect = hourSelect;
    this.left = left;
    this.llRoot = llRoot;
    this.position = position;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.selectedCity = selectedCity;
    this.shopLogo = shopLogo;
    this.tvCity = tvCity;
    this.tvSendCode = tvSendCode;
    this.userConfirmPassword = userConfirmPassword;
    this.userMobile = userMobile;
    this.userPassword = userPassword;
    this.userRealname = userRealname;
    this.userStoreName = userStoreName;
    this.userStorePhone = userStorePhone;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; attachToRoot also adds the tree to it.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the tree is returned standalone.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
