/*
 * Holds typed references to the ten named child views of R.layout.activity_crop, whose root is a
 * FrameLayout. Both inflate overloads inflate that layout and hand its top view to bind. bind
 * looks up every child by id and only then calls the private constructor. If any view is absent,
 * bind throws instead of returning, so a caller gets either a binding with every field set or an
 * exception. The fields are final, so one instance keeps pointing at the same views for its whole
 * life.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanix.scrm.R;

public final class ActivityCropBinding implements ViewBinding {
  /**
   * The inflated top view of the layout; getRoot returns it, and bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton criCropSave;

  @NonNull
  public final AppCompatImageButton vinCropCancletip;

  @NonNull
  public final RelativeLayout vinCropImage;

  @NonNull
  public final TextView vinCropLeft;

  @NonNull
  public final RelativeLayout vinCropRationLayout;

  @NonNull
  public final TextView vinCropRight;

  @NonNull
  public final TextView vinCropTip;

  @NonNull
  public final RelativeLayout vinCropTipLayout;

  @NonNull
  public final TextView vinCropTipTv;

  @NonNull
  public final AppCompatImageButton vinCropTitleIbLeft;

  /**
   * Private, so an instance can only be made by bind after all ten lookups have succeeded.
   */
  private ActivityCropBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton criCropSave, @NonNull AppCompatImageButton vinCropCancletip,
      @NonNull RelativeLayout vinCropImage, @NonNull TextView vinCropLeft,
      @NonNull RelativeLayout vinCropRationLayout, @NonNull TextView vinCropRight,
      @NonNull TextView vinCropTip, @NonNull RelativeLayout vinCropTipLayout,
      @NonNull TextView vinCropTipTv, @NonNull AppCompatImageButton vinCropTitleIbLeft) {
    this.rootView = rootView;
    this.criCropSave = criCropSave;
    this.vinCropCancletip = vinCropCancletip;
    this.vinCropImage = vinCropImage;
    this.vinCropLeft = vinCropLeft;
    this.vinCropRationLayout = vinCropRationLayout;
    this.vinCropRight = vinCropRight;
    this.vinCropTip = vinCropTip;
    this.vinCropTipLayout = vinCropTipLayout;
    this.vinCropTipTv = vinCropTipTv;
    this.vinCropTitleIbLeft = vinCropTitleIbLeft;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, and the view is added by hand
    // afterwards. LayoutInflater would otherwise return the parent instead of the layout's own top
    // view, and bind needs that top view.
    View root = inflater.inflate(R.layout.activity_crop, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break the thrown message can name the
    // view that was not found.
    int id;
    // Any failed lookup leaves this labeled block through break; only a run in which all ten
    // lookups succeed reaches the return inside it. For example, if vin_crop_left is absent, the
    // four earlier views are found, id is left as R.id.vin_crop_left, and control falls through to
    // the throw below.
    missingId: {
      id = R.id.cri_crop_save;
      AppCompatImageButton criCropSave = ViewBindings.findChildViewById(rootView, id);
      if (criCropSave == null) {
        break missingId;
      }

      id = R.id.vin_crop_cancletip;
      AppCompatImageButton vinCropCancletip = ViewBindings.findChildViewById(rootView, id);
      if (vinCropCancletip == null) {
        break missingId;
      }

      id = R.id.vin_crop_image;
      RelativeLayout vinCropImage = ViewBindings.findChildViewById(rootView, id);
      if (vinCropImage == null) {
        break missingId;
      }

      id = R.id.vin_crop_left;
      TextView vinCropLeft = ViewBindings.findChildViewById(rootView, id);
      if (vinCropLeft == null) {
        break missingId;
      }

      id = R.id.vin_crop_ration_layout;
      RelativeLayout vinCropRationLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinCropRationLayout == null) {
        break missingId;
      }

      id = R.id.vin_crop_right;
      TextView vinCropRight = ViewBindings.findChildViewById(rootView, id);
      if (vinCropRight == null) {
        break missingId;
      }

      id = R.id.vin_crop_tip;
      TextView vinCropTip = ViewBindings.findChildViewById(rootView, id);
      if (vinCropTip == null) {
        break missingId;
      }

      id = R.id.vin_crop_tip_layout;
      RelativeLayout vinCropTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vinCropTipLayout == null) {
        break missingId;
      }

      id = R.id.vin_crop_tip_tv;
      TextView vinCropTipTv = ViewBindings.findChildViewById(rootView, id);
      if (vinCropTipTv == null) {
        break missingId;
      }

      id = R.id.vin_crop_title_ib_left;
      AppCompatImageButton vinCropTitleIbLeft = ViewBindings.findChildViewById(rootView, id);
      if (vinCropTitleIbLeft == null) {
        break missingId;
      }

      // The cast expects the layout's top view to be a FrameLayout; any other root type would
      // throw ClassCastException here.
      return new ActivityCropBinding((FrameLayout) rootView, criCropSave, vinCropCancletip,
          vinCropImage, vinCropLeft, vinCropRationLayout, vinCropRight, vinCropTip,
          vinCropTipLayout, vinCropTipTv, vinCropTitleIbLeft);
    }
    // getResourceName turns the numeric id into its full "package:type/name" resource name, so the
    // message identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
