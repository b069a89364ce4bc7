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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlanix.scrm.R;

/**
 * Binding for fragment_tools. It is abstract, and inflate and bind hand back a subclass that
 * supplies the four views to the constructor.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
  @NonNull
  public final TextView editMenu;

  @NonNull
  public final RecyclerView secondRecyclerView;

  /**
   * Holds the refresh wrapper of the layout, typed to the SmartRefreshLayout class so its refresh
   * calls are available.
   */
  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final TextView topViewTitle;

  /**
   * The subclass passes the mapped views in this order. _localFieldCount counts the observable
   * fields it tracks.
   */
  protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView editMenu, RecyclerView secondRecyclerView, SmartRefreshLayout swipeLayout,
      TextView topViewTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMenu = editMenu;
    this.secondRecyclerView = secondRecyclerView;
    this.swipeLayout = swipeLayout;
    this.topViewTitle = topViewTitle;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null until one is set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mainly for use inside other binding classes.
   * When called from within another binding class, the DataBindingComponent should be
   * passed in to avoid issues with Two-Way data binding expressions.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   *     for Activities or Fragments since they will automatically pass the
   *     DataBindingComponent along to inflate the binding. If you are inflating one binding
   *     inside of another, you should pass in the current binding's DataBindingComponent
   *     that was obtained from the root {@link View}. In a Fragment, this means passing in
   *     the current binding's {@code DataBindingUtil.getDefaultComponent()} for the root.
   *     <pre>
   *       // Inside a Fragment
   *       ChildLayoutBinding b = ChildLayoutBinding.inflate(inflater, parent,
   *                 attachToParent, localBinder.getDefaultComponent());
   *       // Inside a BindingAdapter
   *       itemBinding = ChildLayoutBinding.inflate(inflater, parent, attachToParent,
   *                 binding.getDefaultComponent());
   *     </pre>
   */
  @Deprecated
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed to fragment_tools. With a non-null root and attachToRoot false, the
    // root still takes LayoutParams from that parent.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the layout_* attributes on the root are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mainly for use inside other binding classes.
   * When called from within another binding class, the DataBindingComponent should be
   * passed in to avoid issues with Two-Way data binding expressions.
   *
   * @Deprecated Use {@link DataBindingUtil#inflate(LayoutInflater, int, ViewGroup, boolean)}
   *     for Activities or Fragments since they will automatically pass the
   *     DataBindingComponent along to inflate the binding. If you are inflating one binding
   *     inside of another, you should pass in the current binding's DataBindingComponent
   *     that was obtained from the root {@link View}. In a Fragment, this means passing in
   *     the current binding's {@code DataBindingUtil.getDefaultComponent()} for the root.
   *     <pre>
   *       // Inside a Fragment
   *       ChildLayoutBinding b = ChildLayoutBinding.inflate(inflater, parent,
   *                 attachToParent, localBinder.getDefaultComponent());
   *       // Inside a BindingAdapter
   *       itemBinding = ChildLayoutBinding.inflate(inflater, parent, attachToParent,
   *                 binding.getDefaultComponent());
   *     </pre>
   */
  @Deprecated
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root with no parent params. The caller adds it to a parent if needed.
    return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null, false, component);
  }

  public static FragmentToolsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_tools, bound with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This version of the method is mainly for use inside other binding classes.
   * When called from within another binding class, the DataBindingComponent should be
   * passed in to avoid issues with Two-Way data binding expressions.
   *
   * @Deprecated Use {@link DataBindingUtil#bind(View)} for Activities or Fragments since
   *     they will automatically pass the DataBindingComponent along to bind the view.
   *     If you are binding a view inside of another binding, you should pass in the current
   *     binding's DataBindingComponent that was obtained from the root {@link View}. In a
   *    Fragment, this means passing in the current binding's
   *    {@code DataBindingUtil.getDefaultComponent()} for the root.
   *     <pre>
   *       // Inside a Fragment
   *       ChildLayoutBinding b = ChildLayoutBinding.bind(view, localBinder.getDefaultComponent());
   *       // Inside a BindingAdapter
   *       itemBinding = ChildLayoutBinding.bind(view, binding.getDefaultComponent());
   *     </pre>
   */
  @Deprecated
  public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding is built, and the cast assumes view came from
    // fragment_tools.
    return (FragmentToolsBinding)bind(component, view, R.layout.fragment_tools);
  }
}
