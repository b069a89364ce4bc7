/*
 * Wraps the inflated image-source dialog layout and gives callers typed references to its three
 * TextViews. Both inflate overloads end in bind, and callers can also pass an already inflated
 * view straight to bind. bind looks up each required child by ID. It builds the holder only when
 * all of them are found, so a holder never carries a missing view. Otherwise it throws, naming the
 * first ID it could not find.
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

import com.renlanix.scrm.R;

public final class DuoquWebviewImgSelectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView duoquWebviewImgSelectDialogChoose;

  @NonNull
  public final TextView duoquWebviewImgSelectDialogPhotoAlbum;

  @NonNull
  public final TextView duoquWebviewImgSelectDialogShooting;

  private DuoquWebviewImgSelectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView duoquWebviewImgSelectDialogChoose,
      @NonNull TextView duoquWebviewImgSelectDialogPhotoAlbum,
      @NonNull TextView duoquWebviewImgSelectDialogShooting) {
    this.rootView = rootView;
    this.duoquWebviewImgSelectDialogChoose = duoquWebviewImgSelectDialogChoose;
    this.duoquWebviewImgSelectDialogPhotoAlbum = duoquWebviewImgSelectDialogPhotoAlbum;
    this.duoquWebviewImgSelectDialogShooting = duoquWebviewImgSelectDialogShooting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DuoquWebviewImgSelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DuoquWebviewImgSelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params for the root
    // without adding it. Attaching is then done by hand below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.duoqu_webview_img_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DuoquWebviewImgSelectDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a failed lookup breaks out with that view's ID still held.
    // For example, if the photo album view is missing, the shooting view is never looked up.
    missingId: {
      id = R.id.duoqu_webview_img_select_dialog_choose;
      // findChildViewById searches below rootView and does not match rootView itself.
      TextView duoquWebviewImgSelectDialogChoose = ViewBindings.findChildViewById(rootView, id);
      if (duoquWebviewImgSelectDialogChoose == null) {
        break missingId;
      }

      id = R.id.duoqu_webview_img_select_dialog_photo_album;
      TextView duoquWebviewImgSelectDialogPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (duoquWebviewImgSelectDialogPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.duoqu_webview_img_select_dialog_shooting;
      TextView duoquWebviewImgSelectDialogShooting = ViewBindings.findChildViewById(rootView, id);
      if (duoquWebviewImgSelectDialogShooting == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, and any other root type fails here with
      // ClassCastException.
      return new DuoquWebviewImgSelectDialogBinding((LinearLayout) rootView,
          duoquWebviewImgSelectDialogChoose, duoquWebviewImgSelectDialogPhotoAlbum,
          duoquWebviewImgSelectDialogShooting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
