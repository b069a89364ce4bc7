/*
 * Typed view binding for the vin_list row layout, holding its LinearLayout root plus one image
 * view and four text views. inflate loads the layout, adds it to a parent if asked, and hands the
 * root to bind. bind finds each child by id in a fixed order. If any child is absent, the lookup
 * stops at once and throws a NullPointerException naming that id's resource, so no binding is made
 * unless all five views exist.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanix.scrm.R;

public final class VinListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carName;

  /**
   * Field names follow the layout's view ids as they stand, so ivAvarta matches R.id.iv_avarta.
   */
  @NonNull
  public final AppCompatImageView ivAvarta;

  @NonNull
  public final TextView userMobile;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userTime;

  private VinListBinding(@NonNull LinearLayout rootView, @NonNull TextView carName,
      @NonNull AppCompatImageView ivAvarta, @NonNull TextView userMobile,
      @NonNull TextView userName, @NonNull TextView userTime) {
    this.rootView = rootView;
    this.carName = carName;
    this.ivAvarta = ivAvarta;
    this.userMobile = userMobile;
    this.userName = userName;
    this.userTime = userTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VinListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VinListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters from it; attaching happens only
    // through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.vin_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VinListBinding bind(@NonNull View rootView) {
    int id;
    // Order decides the error message: if user_mobile and user_time were both missing, the
    // exception would name user_mobile, since it is checked first.
    missingId: {
      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.iv_avarta;
      AppCompatImageView ivAvarta = ViewBindings.findChildViewById(rootView, id);
      if (ivAvarta == null) {
        break missingId;
      }

      id = R.id.user_mobile;
      TextView userMobile = ViewBindings.findChildViewById(rootView, id);
      if (userMobile == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_time;
      TextView userTime = ViewBindings.findChildViewById(rootView, id);
      if (userTime == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout.
      return new VinListBinding((LinearLayout) rootView, carName, ivAvarta, userMobile, userName,
          userTime);
    }
    // getResourceName returns the full package:type/name form of the id, so the message names the
    // exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
