/*
 * Declares the data-binding holder for the menu list layout, exposing three TextViews and a
 * RecyclerView as fields. The concrete subclass fills these fields and handles rebinding. Every
 * factory routes either to inflateInternal or to ViewDataBinding.bind with the same layout ID. The
 * non-deprecated overloads supply DataBindingUtil's default component in place of an explicit one.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanix.scrm.R;

public abstract class MenuListActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView menuCancle;

  @NonNull
  public final TextView menuEdit;

  @NonNull
  public final RecyclerView secondRecyclerView;

  @NonNull
  public final TextView topViewTitle;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and sets how many observable local
   * fields the binding may track.
   */
  protected MenuListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView menuCancle, TextView menuEdit, RecyclerView secondRecyclerView,
      TextView topViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menuCancle = menuCancle;
    this.menuEdit = menuEdit;
    this.secondRecyclerView = secondRecyclerView;
    this.topViewTitle = topViewTitle;
  }

  @NonNull
  public static MenuListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; attachToRoot is forwarded as
    // given.
    return ViewDataBinding.<MenuListActivityBinding>inflateInternal(inflater, R.layout.menu_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static MenuListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MenuListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root is neither attached nor given layout params from a
    // container.
    return ViewDataBinding.<MenuListActivityBinding>inflateInternal(inflater, R.layout.menu_list_activity, null, false, component);
  }

  public static MenuListActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuListActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind identifies the layout by ID, and the cast assumes the view came from
    // menu_list_activity.
    return (MenuListActivityBinding)bind(component, view, R.layout.menu_list_activity);
  }
}
