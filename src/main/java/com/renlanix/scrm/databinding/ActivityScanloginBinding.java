/*
 * Holds typed references to the scan-login screen's back button, title text and ZXingView scanner,
 * plus factory methods that inflate or bind the activity_scanlogin layout. The protected
 * constructor sets the three final fields once, using views the implementing subclass has already
 * located. Every inflate path ends in inflateInternal, and bind wraps a view that already holds
 * the layout.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.renlanix.scrm.R;

public abstract class ActivityScanloginBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton topViewBack;

  @NonNull
  public final TextView topViewTitle;

  @NonNull
  public final ZXingView zxingview;

  /**
   * _localFieldCount is the number of observable fields the superclass watches; the subclass
   * passes 0.
   */
  protected ActivityScanloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton topViewBack, TextView topViewTitle, ZXingView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topViewBack = topViewBack;
    this.topViewTitle = topViewTitle;
    this.zxingview = zxingview;
  }

  @NonNull
  public static ActivityScanloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Adds the inflated views to parent only when attachToParent is true.
    return ViewDataBinding.<ActivityScanloginBinding>inflateInternal(inflater, R.layout.activity_scanlogin, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityScanloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and no attachment, so the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ActivityScanloginBinding>inflateInternal(inflater, R.layout.activity_scanlogin, null, false, component);
  }

  public static ActivityScanloginBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanloginBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the superclass bind result for the activity_scanlogin layout id.
    return (ActivityScanloginBinding)bind(component, view, R.layout.activity_scanlogin);
  }
}
