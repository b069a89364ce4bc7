/*
 * Holds direct references to the sixteen id-tagged views of activity_plate. These include a
 * FrameLayout with a VinScanRectView over it, a flash ImageView, an EditText, and a result area.
 * The result area has a SmartRefreshLayout, a RecyclerView and several TextViews and
 * LinearLayouts. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_plate, and every bind overload wraps an inflated view. A concrete subclass
 * such as ActivityPlateBindingImpl maps the views and passes them to the protected constructor,
 * which stores each one once in a final field.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.minovel.view.VinScanRectView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.renlanix.scrm.R;

/**
 * Views of activity_plate: the camera host with its scan frame, the plate box, and the result pane
 * with the member list.
 */
public abstract class ActivityPlateBinding extends ViewDataBinding {
  @NonNull
  public final TextView addCar;

  @NonNull
  public final TextView addMember;

  @NonNull
  public final TextView addOrder;

  /**
   * Filled from R.id.aps_frame_layout, slot 1 in ActivityPlateBindingImpl.
   */
  @NonNull
  public final FrameLayout apsFrameLayout;

  /**
   * Typed as the VinScanRectView from the com.minovel.view package; filled from
   * R.id.aps_psrv_view, slot 2.
   */
  @NonNull
  public final VinScanRectView apsPsrvView;

  @NonNull
  public final AppCompatImageButton back;

  @NonNull
  public final LinearLayout bottomCell;

  @NonNull
  public final ImageView flashCamera;

  /**
   * Filled from R.id.input_par, slot 5.
   */
  @NonNull
  public final EditText inputPar;

  @NonNull
  public final LinearLayout llresult;

  @NonNull
  public final TextView noUser;

  @NonNull
  public final TextView qrcodeTopReset;

  /**
   * Filled from slot 16; ActivityPlateBindingImpl registers recyclerview after
   * swipe_refresh_layout (slot 15).
   */
  @NonNull
  public final RecyclerView recyclerview;

  /**
   * The SmartRefreshLayout from the com.scwang library, filled from slot 15.
   */
  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView toScanVin;

  @NonNull
  public final LinearLayout userNo;

  /**
   * Sixteen views in alphabetical field order; the subclass must pass its slots in exactly this
   * order, since the types alone would not catch a swap between two TextViews.
   */
  protected ActivityPlateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addCar, TextView addMember, TextView addOrder, FrameLayout apsFrameLayout,
      VinScanRectView apsPsrvView, AppCompatImageButton back, LinearLayout bottomCell,
      ImageView flashCamera, EditText inputPar, LinearLayout llresult, TextView noUser,
      TextView qrcodeTopReset, RecyclerView recyclerview, SmartRefreshLayout swipeRefreshLayout,
      TextView toScanVin, LinearLayout userNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addCar = addCar;
    this.addMember = addMember;
    this.addOrder = addOrder;
    this.apsFrameLayout = apsFrameLayout;
    this.apsPsrvView = apsPsrvView;
    this.back = back;
    this.bottomCell = bottomCell;
    this.flashCamera = flashCamera;
    this.inputPar = inputPar;
    this.llresult = llresult;
    this.noUser = noUser;
    this.qrcodeTopReset = qrcodeTopReset;
    this.recyclerview = recyclerview;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toScanVin = toScanVin;
    this.userNo = userNo;
  }

  @NonNull
  public static ActivityPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the layout parameters; attachToRoot adds the tree to it.
    return ViewDataBinding.<ActivityPlateBinding>inflateInternal(inflater, R.layout.activity_plate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the tree is returned standalone.
    return ViewDataBinding.<ActivityPlateBinding>inflateInternal(inflater, R.layout.activity_plate, null, false, component);
  }

  public static ActivityPlateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from activity_plate.
    return (ActivityPlateBinding)bind(component, view, R.layout.activity_plate);
  }
}
