/*
 * Holds typed references for a custom time picker layout: four WheelView wheels, an inner
 * LinearLayout and a TextView, all under a LinearLayout root. Both inflate overloads hand the
 * inflated root to bind. bind resolves the six child IDs one by one and throws
 * NullPointerException with the first missing resource name, so a returned holder has every wheel
 * available.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.renlanix.scrm.R;

public final class PickerviewCustomTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WheelView comes from the com.contrarywind library, so the layout must declare that class for
   * the lookups below to find a match.
   */
  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMinute;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMinute;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView tvFinish;

  private PickerviewCustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView endHour,
      @NonNull WheelView endMinute, @NonNull WheelView startHour, @NonNull WheelView startMinute,
      @NonNull LinearLayout timepicker, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.timepicker = timepicker;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickerviewCustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root. Attaching happens below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.pickerview_custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickerviewCustomTimeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The end wheels are looked up before the start wheels. If end_minute and start_hour were
      // both missing, the exception names end_minute.
      id = R.id.end_hour;
      WheelView endHour = ViewBindings.findChildViewById(rootView, id);
      if (endHour == null) {
        break missingId;
      }

      id = R.id.end_minute;
      WheelView endMinute = ViewBindings.findChildViewById(rootView, id);
      if (endMinute == null) {
        break missingId;
      }

      id = R.id.start_hour;
      WheelView startHour = ViewBindings.findChildViewById(rootView, id);
      if (startHour == null) {
        break missingId;
      }

      id = R.id.start_minute;
      WheelView startMinute = ViewBindings.findChildViewById(rootView, id);
      if (startMinute == null) {
        break missingId;
      }

      // timepicker is a child found by ID, not the root, so the root and this view are two
      // different LinearLayouts.
      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a different root type throws ClassCastException even
      // though all six children were found.
      return new PickerviewCustomTimeBinding((LinearLayout) rootView, endHour, endMinute, startHour,
          startMinute, timepicker, tvFinish);
    }
    // id still holds the ID whose lookup returned null, because each assignment comes right before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
