package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renlanix.scrm.widget.MyWebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;

/**
 * Data-binding base for R.layout.webview; WebviewBindingImpl supplies the bound views and the
 * dirty-flag handling.
 */
public abstract class WebviewBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final MyWebView webview;

  /**
   * _localFieldCount is the number of observable fields the layout tracks. pb and webview are
   * stored as passed, so callers must give them in this order.
   */
  protected WebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar pb, MyWebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pb = pb;
    this.webview = webview;
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with DataBindingUtil's default component, so both paths
    // share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent to the layout Binding classes
   * during inflation of the layout. This method is used instead of
   * {@link #inflate(@NonNull LayoutInflater, @Nullable ViewGroup, boolean)} when the user has
   * specified custom DataBindingComponent class name(s) in the "dataBindingComponent" attribute
   * of the {@code <data>} tag of the layout xml file.
   * @Deprecated Use
   *     {@link #inflate(@NonNull LayoutInflater, @Nullable ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates R.layout.webview and builds the binding; attaching to root is
    // left to the library here.
    return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, root, attachToRoot, component);
  }

  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent to the layout Binding classes
   * during inflation of the layout. This method is used instead of
   * {@link #inflate(@NonNull LayoutInflater)} when the user has specified
   * custom DataBindingComponent class name(s) in the "dataBindingComponent" attribute of the {@code <data>} tag of the layout
   * xml file.
   * @Deprecated Use {@link #inflate(@NonNull LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static WebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, so the caller must add the root view itself.
    return ViewDataBinding.<WebviewBinding>inflateInternal(inflater, R.layout.webview, null, false, component);
  }

  @NonNull
  public static WebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object and is used by the
   * androidx.databinding library to pass the DataBindingComponent to the layout Binding classes
   * during bindings. This method is used instead of
   * {@link #bind(@NonNull View)} when the user has specified custom
   * DataBindingComponent class name(s) in the "dataBindingComponent" attribute of the {@code <data>} tag of the layout
   * xml file.
   * @Deprecated Use {@link #bind(@NonNull View)}.
   */
  @Deprecated
  @NonNull
  public static WebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for R.layout.webview being a WebviewBinding.
    return (WebviewBinding)bind(component, view, R.layout.webview);
  }
}
