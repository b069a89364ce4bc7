package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlanix.scrm.R;
import com.renlanix.scrm.widget.DWPOPView;

/**
 * Binding for fragment_index. It is abstract: inflateInternal and bind return a subclass such as
 * FragmentIndexBindingImpl, which maps the views and passes them to the constructor.
 */
public abstract class FragmentIndexBinding extends ViewDataBinding {
  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView homeTitle;

  @NonNull
  public final LinearLayout homeTitleLl;

  @NonNull
  public final ListView indexListview;

  @NonNull
  public final AppCompatImageView ivAvarta;

  @NonNull
  public final DWPOPView popview;

  @NonNull
  public final SmartRefreshLayout swipeLayout;

  @NonNull
  public final FrameLayout tomessage;

  @NonNull
  public final ImageView toqrcode;

  /**
   * Typed as a plain View, so any view class under unread_message_num fits without changing this
   * field.
   */
  @NonNull
  public final View unreadMessageNum;

  /**
   * _localFieldCount is the number of observable fields tracked. The subclass passes each view
   * already cast from its mapped slot, and the argument order must match the parameter order here.
   */
  protected FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView homeTitle, LinearLayout homeTitleLl, ListView indexListview,
      AppCompatImageView ivAvarta, DWPOPView popview, SmartRefreshLayout swipeLayout,
      FrameLayout tomessage, ImageView toqrcode, View unreadMessageNum) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arrow = arrow;
    this.homeTitle = homeTitle;
    this.homeTitleLl = homeTitleLl;
    this.indexListview = indexListview;
    this.ivAvarta = ivAvarta;
    this.popview = popview;
    this.swipeLayout = swipeLayout;
    this.tomessage = tomessage;
    this.toqrcode = toqrcode;
    this.unreadMessageNum = unreadMessageNum;
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null if none was ever set.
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
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with the fragment_index layout id. The attach choice and the
    // parent are passed straight through to the inflater.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent LayoutParams.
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
  public static FragmentIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the returned view has no parent, and its layout_*
    // attributes are not applied.
    return ViewDataBinding.<FragmentIndexBinding>inflateInternal(inflater, R.layout.fragment_index, null, false, component);
  }

  public static FragmentIndexBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_index, using the default component.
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
  public static FragmentIndexBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the shared bind which binding class to create. The cast holds only if
    // view was inflated from fragment_index.
    return (FragmentIndexBinding)bind(component, view, R.layout.fragment_index);
  }
}
