package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renlanix.scrm.R;

/**
 * Binding for fragment_new_profile. Being abstract, it is created through inflateInternal or bind,
 * which return a subclass such as FragmentNewProfileBindingImpl holding the mapped views.
 */
public abstract class FragmentNewProfileBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView homeList;

  @NonNull
  public final RecyclerView homeListTwo;

  @NonNull
  public final AppCompatImageView ivAvarta;

  @NonNull
  public final ImageView shezhi;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvWeather;

  /**
   * Views arrive already cast by the subclass in this parameter order. _localFieldCount is the
   * number of observable fields the binding watches.
   */
  protected FragmentNewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeList, RecyclerView homeListTwo, AppCompatImageView ivAvarta,
      ImageView shezhi, TextView tvMobile, TextView tvName, TextView tvWeather) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeList = homeList;
    this.homeListTwo = homeListTwo;
    this.ivAvarta = ivAvarta;
    this.shezhi = shezhi;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvWeather = tvWeather;
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set app-wide.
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
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Parent and attach flag go through unchanged. A non-null root with false still gives the
    // fragment root its LayoutParams.
    return ViewDataBinding.<FragmentNewProfileBinding>inflateInternal(inflater, R.layout.fragment_new_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes go unused.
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
  public static FragmentNewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Fixed null parent and no attach. The caller must add the returned root itself.
    return ViewDataBinding.<FragmentNewProfileBinding>inflateInternal(inflater, R.layout.fragment_new_profile, null, false, component);
  }

  public static FragmentNewProfileBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_new_profile, with the default
    // component.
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
  public static FragmentNewProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is created. The cast fails unless view came from
    // fragment_new_profile.
    return (FragmentNewProfileBinding)bind(component, view, R.layout.fragment_new_profile);
  }
}
