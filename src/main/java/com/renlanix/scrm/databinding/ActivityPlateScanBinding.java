/*
 * Holds direct references to the four id-tagged views of activity_plate_scan: a FrameLayout, a
 * VinScanRectView, an AppCompatImageButton and an ImageView. They are the same view types under
 * the same ids that activity_plate starts with. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.activity_plate_scan, and the bind overloads wrap a
 * view already inflated from it. A concrete subclass such as ActivityPlateScanBindingImpl finds
 * the views and passes them to the protected constructor.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.minovel.view.VinScanRectView;

import com.renlanix.scrm.R;

/**
 * Views of activity_plate_scan: the camera host, its scan frame, back and the flash switch.
 */
public abstract class ActivityPlateScanBinding extends ViewDataBinding {
  /**
   * Filled from R.id.aps_frame_layout, slot 1 in ActivityPlateScanBindingImpl.
   */
  @NonNull
  public final FrameLayout apsFrameLayout;

  /**
   * Filled from R.id.aps_psrv_view, slot 2; typed as the VinScanRectView from com.minovel.view.
   */
  @NonNull
  public final VinScanRectView apsPsrvView;

  @NonNull
  public final AppCompatImageButton back;

  /**
   * Filled from R.id.flash_camera, slot 4.
   */
  @NonNull
  public final ImageView flashCamera;

  /**
   * Alphabetical field order, which here matches the subclass's slot order, 1 to 4.
   */
  protected ActivityPlateScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout apsFrameLayout, VinScanRectView apsPsrvView, AppCompatImageButton back,
      ImageView flashCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apsFrameLayout = apsFrameLayout;
    this.apsPsrvView = apsPsrvView;
    this.back = back;
    this.flashCamera = flashCamera;
  }

  @NonNull
  public static ActivityPlateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; attachToRoot decides whether the tree joins it.
    return ViewDataBinding.<ActivityPlateScanBinding>inflateInternal(inflater, R.layout.activity_plate_scan, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlateScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlateScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent; the caller places the returned root.
    return ViewDataBinding.<ActivityPlateScanBinding>inflateInternal(inflater, R.layout.activity_plate_scan, null, false, component);
  }

  public static ActivityPlateScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlateScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_plate_scan.
    return (ActivityPlateScanBinding)bind(component, view, R.layout.activity_plate_scan);
  }
}
