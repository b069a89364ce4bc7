/*
 * Exposes the tools_header_activity layout as a data binding whose one public view is
 * firstRecyclerView. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.tools_header_activity. The overloads without a component
 * argument pass DataBindingUtil's default component. A subclass such as
 * ToolsHeaderActivityBindingImpl supplies the rebinding logic.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanix.scrm.R;

public abstract class ToolsHeaderActivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView firstRecyclerView;

  /**
   * Subclasses pass in the RecyclerView they found in the inflated tree, and the final field keeps
   * it fixed for the binding's lifetime.
   */
  protected ToolsHeaderActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView firstRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstRecyclerView = firstRecyclerView;
  }

  @NonNull
  public static ToolsHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolsHeaderActivityBinding>inflateInternal(inflater, R.layout.tools_header_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ToolsHeaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolsHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolsHeaderActivityBinding>inflateInternal(inflater, R.layout.tools_header_activity, null, false, component);
  }

  public static ToolsHeaderActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolsHeaderActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the binding class from the layout id given, which is why the id
    // goes in with the view.
    return (ToolsHeaderActivityBinding)bind(component, view, R.layout.tools_header_activity);
  }
}
