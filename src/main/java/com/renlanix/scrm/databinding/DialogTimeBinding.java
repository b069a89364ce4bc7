/*
 * Binds the dialog_time layout. inflate produces the root, and bind locates four WheelViews and a
 * TextView and stores them with the root as final fields. Each lookup must succeed in turn; the
 * first id not found aborts with a NullPointerException carrying its resource name.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.renlanix.scrm.R;

public final class DialogTimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView endHour;

  @NonNull
  public final WheelView endMinute;

  @NonNull
  public final WheelView startHour;

  @NonNull
  public final WheelView startMinute;

  @NonNull
  public final TextView tvFinish;

  private DialogTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView endHour,
      @NonNull WheelView endMinute, @NonNull WheelView startHour,
      @NonNull WheelView startMinute, @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.endHour = endHour;
    this.endMinute = endMinute;
    this.startHour = startHour;
    this.startMinute = startMinute;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value the new root. Adding it to parent happens
    // only when attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order end_hour, end_minute, start_hour, start_minute, tv_finish decides which id
    // is reported. If start_minute and tv_finish are both absent, id still holds start_minute when
    // the block is left.
    missingId: {
      id = R.id.end_hour;
      // The lookup result is assigned to a WheelView, so a child with this id of another view type
      // fails with ClassCastException here rather than giving null.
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

      id = R.id.tv_finish;
      TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvFinish == null) {
        break missingId;
      }

      return new DialogTimeBinding((LinearLayout) rootView, endHour, endMinute, startHour,
          startMinute, tvFinish);
    }
    // getResourceName turns the numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
