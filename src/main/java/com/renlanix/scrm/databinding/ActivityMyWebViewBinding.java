/*
 * Holds direct references to the three views of activity_my_web_view: an AppCompatImageButton, a
 * TextView and a WebView. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_my_web_view. Every bind overload wraps a view already inflated from that
 * layout. A concrete subclass such as ActivityMyWebViewBindingImpl finds the views and passes them
 * to the protected constructor, which sets the final fields once.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

/**
 * Views of activity_my_web_view: back, title and the page.
 */
public abstract class ActivityMyWebViewBinding extends ViewDataBinding {
  /**
   * Filled from the view mapped under R.id.back_btn, bindings[1] in ActivityMyWebViewBindingImpl.
   */
  @NonNull
  public final AppCompatImageButton backBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * The binding only exposes the WebView; loading pages and its settings are left to the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * Field order here happens to match the slot order the subclass uses, 1 to 3.
   */
  protected ActivityMyWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton backBtn, TextView titleTv, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.titleTv = titleTv;
    this.webView = webView;
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends its layout parameters; attachToRoot decides whether the tree is also added to it.
    return ViewDataBinding.<ActivityMyWebViewBinding>inflateInternal(inflater, R.layout.activity_my_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller decides where the tree goes.
    return ViewDataBinding.<ActivityMyWebViewBinding>inflateInternal(inflater, R.layout.activity_my_web_view, null, false, component);
  }

  public static ActivityMyWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view inflated from activity_my_web_view.
    return (ActivityMyWebViewBinding)bind(component, view, R.layout.activity_my_web_view);
  }
}
