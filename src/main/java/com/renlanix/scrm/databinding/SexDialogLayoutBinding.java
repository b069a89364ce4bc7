/*
 * Holds typed references to the views of the sex_dialog_layout layout, whose root must be a
 * FrameLayout. Both inflate methods end in bind, and bind can also be called on a root that is
 * already inflated. bind looks up four required children by id and throws if any is absent, so
 * every public field of an instance is non-null.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanix.scrm.R;

public final class SexDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final TextView no;

  @NonNull
  public final LinearLayout updateCancel;

  @NonNull
  public final TextView yes;

  private SexDialogLayoutBinding(@NonNull FrameLayout rootView, @NonNull TextView cancle,
      @NonNull TextView no, @NonNull LinearLayout updateCancel, @NonNull TextView yes) {
    this.rootView = rootView;
    this.cancle = cancle;
    this.no = no;
    this.updateCancel = updateCancel;
    this.yes = yes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SexDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and attaches separately below. A given parent still
    // supplies the root's layout params, and bind receives the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.sex_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SexDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and id always holds the one last tried, so breaking out reports
    // the first missing view; for example, if cancle is found but no is absent, the error names
    // R.id.no.
    missingId: {
      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      LinearLayout updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
        break missingId;
      }

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a FrameLayout throws ClassCastException here.
      return new SexDialogLayoutBinding((FrameLayout) rootView, cancle, no, updateCancel, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
