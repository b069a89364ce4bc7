/*
 * Declares typed view references for the activity_scan_vin layout and the factory methods that
 * inflate or bind it. Every field is final and set once by the protected constructor, which only
 * the implementing subclass calls, with views it has already located. All inflate overloads end in
 * inflateInternal with the same layout resource and differ only in parent, attach choice and
 * binding component. bind wraps a view that already holds the layout.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovel.view.VinScanRectView;
import com.renlanix.scrm.R;

public abstract class ActivityScanVinBinding extends ViewDataBinding {
  /**
   * Each of these final fields is assigned once in the constructor and never reassigned. The
   * non-null mark is not checked there.
   */
  @NonNull
  public final TextView addCar;

  @NonNull
  public final TextView addOrder;

  @NonNull
  public final FrameLayout aevsVinFrameLayout;

  @NonNull
  public final VinScanRectView aevsVsrvRectview;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final LinearLayout bottomCell;

  /**
   * Declared as a plain View, so only View methods are available through it.
   */
  @NonNull
  public final View center;

  @NonNull
  public final ImageView flashCamera;

  @NonNull
  public final LinearLayout llresult;

  @NonNull
  public final FrameLayout navBar;

  @NonNull
  public final TextView qrcodeTopConfirm;

  @NonNull
  public final TextView qrcodeTopReset;

  @NonNull
  public final RelativeLayout re;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toScanCpai;

  @NonNull
  public final TextView uploadImg;

  @NonNull
  public final EditText vin;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount tells the superclass how many observable fields to track, and the subclass
   * passes 0. The views arrive by position, so a subclass must pass them in exactly this parameter
   * order.
   */
  protected ActivityScanVinBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCar, TextView addOrder, FrameLayout aevsVinFrameLayout,
      VinScanRectView aevsVsrvRectview, AppCompatImageButton back, LinearLayout bottomCell,
      View center, ImageView flashCamera, LinearLayout llresult, FrameLayout navBar,
      TextView qrcodeTopConfirm, TextView qrcodeTopReset, RelativeLayout re, TextView tips,
      TextView title, TextView toScanCpai, TextView uploadImg, EditText vin, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCar = addCar;
    this.addOrder = addOrder;
    this.aevsVinFrameLayout = aevsVinFrameLayout;
    this.aevsVsrvRectview = aevsVsrvRectview;
    this.back = back;
    this.bottomCell = bottomCell;
    this.center = center;
    this.flashCamera = flashCamera;
    this.llresult = llresult;
    this.navBar = navBar;
    this.qrcodeTopConfirm = qrcodeTopConfirm;
    this.qrcodeTopReset = qrcodeTopReset;
    this.re = re;
    this.tips = tips;
    this.title = title;
    this.toScanCpai = toScanCpai;
    this.uploadImg = uploadImg;
    this.vin = vin;
    this.webview = webview;
  }

  @NonNull
  public static ActivityScanVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the process-wide default binding component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated views are added to parent. Otherwise parent only
    // supplies layout parameters for the root.
    return ViewDataBinding.<ActivityScanVinBinding>inflateInternal(inflater, R.layout.activity_scan_vin, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityScanVinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component to the overload below, which has no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanVinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the returned root is not in any hierarchy until the
    // caller adds it.
    return ViewDataBinding.<ActivityScanVinBinding>inflateInternal(inflater, R.layout.activity_scan_vin, null, false, component);
  }

  public static ActivityScanVinBinding bind(@NonNull View view) {
    // Wraps an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanVinBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind builds the binding for the activity_scan_vin layout id, and the cast
    // narrows its ViewDataBinding result to this type.
    return (ActivityScanVinBinding)bind(component, view, R.layout.activity_scan_vin);
  }
}
