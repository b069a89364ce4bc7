/*
 * Binds the photo dialog layout's two child LinearLayouts to typed fields under a LinearLayout
 * root. Inflation always ends in bind. bind resolves the camera view and then the photo view, and
 * throws with the first unresolved resource name. A holder therefore exists only with both views
 * present.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanix.scrm.R;

public final class PhotoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout registerCamera;

  @NonNull
  public final LinearLayout registerPhoto;

  private PhotoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout registerCamera, @NonNull LinearLayout registerPhoto) {
    this.rootView = rootView;
    this.registerCamera = registerCamera;
    this.registerPhoto = registerPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PhotoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhotoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and the view is added by hand below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.photo_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoDialogBinding bind(@NonNull View rootView) {
    int id;
    // If the camera view is missing, the photo view is never searched and the error names
    // register_camera.
    missingId: {
      id = R.id.register_camera;
      LinearLayout registerCamera = ViewBindings.findChildViewById(rootView, id);
      if (registerCamera == null) {
        break missingId;
      }

      id = R.id.register_photo;
      LinearLayout registerPhoto = ViewBindings.findChildViewById(rootView, id);
      if (registerPhoto == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, separate from the two children, or this cast
      // throws ClassCastException.
      return new PhotoDialogBinding((LinearLayout) rootView, registerCamera, registerPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
