/*
 * Holds direct references to the five views of the activity_map layout: two TextViews, an
 * EditText, a MapView from the AMap SDK and a ListView. The inflate overloads all end in
 * ViewDataBinding.inflateInternal with R.layout.activity_map. The bind overloads wrap a view
 * already inflated from that layout. A concrete subclass such as ActivityMapBindingImpl locates
 * the views and hands them to the protected constructor, which is the only place the final fields
 * are set.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import com.renlanix.scrm.R;

/**
 * Views of activity_map: cancel and confirm, the search box, the map and the place list.
 */
public abstract class ActivityMapBinding extends ViewDataBinding {
  /**
   * Filled from the view ActivityMapBindingImpl maps under R.id.cancle, slot 1 of its bindings
   * array.
   */
  @NonNull
  public final TextView cancle;

  @NonNull
  public final EditText keyWord;

  /**
   * The AMap view is only referenced here; nothing in this binding forwards lifecycle calls to it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final ListView mapItem;

  @NonNull
  public final TextView tvConfirm;

  /**
   * Parameters follow the alphabetical order of the fields, not the order of ids in the layout, so
   * the subclass must reorder its array slots to match.
   */
  protected ActivityMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancle, EditText keyWord, MapView map, ListView mapItem, TextView tvConfirm) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancle = cancle;
    this.keyWord = keyWord;
    this.map = map;
    this.mapItem = mapItem;
    this.tvConfirm = tvConfirm;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, possibly null, and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; root also supplies its layout
    // parameters.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: the tree comes back standalone.
    return ViewDataBinding.<ActivityMapBinding>inflateInternal(inflater, R.layout.activity_map, null, false, component);
  }

  public static ActivityMapBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMapBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view came from activity_map.
    return (ActivityMapBinding)bind(component, view, R.layout.activity_map);
  }
}
