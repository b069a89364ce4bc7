/*
 * Exposes the fourteen views of the user profile layout as public final fields, set once in the
 * constructor. Static entry points either inflate activity_userinfo or wrap a tree already built
 * from it. Each overload without a component supplies DataBindingUtil's default one and forwards.
 * The component-taking forms hand the layout id to ViewDataBinding, which returns the layout's
 * concrete binding.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

/**
 * Views of activity_userinfo: the editable rows of the user's profile and the staff-only block.
 */
public abstract class ActivityUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final TextView deptText;

  @NonNull
  public final LinearLayout editAvater;

  @NonNull
  public final LinearLayout editMobile;

  @NonNull
  public final LinearLayout editRealname;

  @NonNull
  public final LinearLayout editSex;

  @NonNull
  public final AppCompatImageView ivAvarta;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView realnameText;

  @NonNull
  public final TextView roleText;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final LinearLayout textVisvable;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final LinearLayout unsubscribeLl;

  /**
   * Parameters come in alphabetical field order, not the order of the views in the layout. Twelve
   * of the fourteen share a type with another (six TextView, six LinearLayout), so a caller that
   * swaps two of them still compiles but fills the wrong field.
   */
  protected ActivityUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton back, TextView deptText, LinearLayout editAvater,
      LinearLayout editMobile, LinearLayout editRealname, LinearLayout editSex,
      AppCompatImageView ivAvarta, TextView mobileText, TextView realnameText, TextView roleText,
      TextView sexText, LinearLayout textVisvable, TextView tvSave, LinearLayout unsubscribeLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.deptText = deptText;
    this.editAvater = editAvater;
    this.editMobile = editMobile;
    this.editRealname = editRealname;
    this.editSex = editSex;
    this.ivAvarta = ivAvarta;
    this.mobileText = mobileText;
    this.realnameText = realnameText;
    this.roleText = roleText;
    this.sexText = sexText;
    this.textVisvable = textVisvable;
    this.tvSave = tvSave;
    this.unsubscribeLl = unsubscribeLl;
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the tree is added to root at once. With false, root only supplies
    // layout parameters for the inflated root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add getRoot() wherever it should appear.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUserinfoBinding>inflateInternal(inflater, R.layout.activity_userinfo, null, false, component);
  }

  /**
   * Uses the default component, like the inflate overloads above.
   */
  public static ActivityUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree built from activity_userinfo.
    return (ActivityUserinfoBinding)bind(component, view, R.layout.activity_userinfo);
  }
}
