/*
 * Binds the popup_pricity layout's three TextViews, text111, tvExit and tvNext, to typed fields
 * under a LinearLayout root. Inflation funnels into bind, which checks the IDs in that order. It
 * throws on the first one absent, so callers never get a holder with a missing view.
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

public final class PopupPricityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text111;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvNext;

  private PopupPricityBinding(@NonNull LinearLayout rootView, @NonNull TextView text111,
      @NonNull TextView tvExit, @NonNull TextView tvNext) {
    this.rootView = rootView;
    this.text111 = text111;
    this.tvExit = tvExit;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPricityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPricityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached by the inflater. Attaching is left to the check below,
    // which calls addView on parent.
    View root = inflater.inflate(R.layout.popup_pricity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPricityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // text111 is resolved first, so a layout lacking it fails before tv_exit or tv_next is
      // searched.
      id = R.id.text111;
      TextView text111 = ViewBindings.findChildViewById(rootView, id);
      if (text111 == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // All three lookups succeeded to reach here, and the cast requires the root to be a
      // LinearLayout.
      return new PopupPricityBinding((LinearLayout) rootView, text111, tvExit, tvNext);
    }
    // The message takes the form Missing required view with ID: followed by a package:id/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
