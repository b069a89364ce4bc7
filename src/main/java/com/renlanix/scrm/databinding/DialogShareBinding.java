/*
 * Binds the dialog_share layout. inflate creates the LinearLayout root from the layout resource,
 * and bind resolves four required TextViews beneath it and stores them in final fields next to the
 * root. Lookups run in a fixed order, and the first absent id ends binding with a
 * NullPointerException, so callers never get a half-filled binding.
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

public final class DialogShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView wechatShare;

  @NonNull
  public final TextView wechatShareCopy;

  @NonNull
  public final TextView wechatSharePeople;

  private DialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel,
      @NonNull TextView wechatShare, @NonNull TextView wechatShareCopy,
      @NonNull TextView wechatSharePeople) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.wechatShare = wechatShare;
    this.wechatShareCopy = wechatShareCopy;
    this.wechatSharePeople = wechatSharePeople;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the new root itself rather than parent. The
    // view is added to parent only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, and breaking out leaves it at the failed id. For
    // example, if wechat_share and wechat_share_people are both absent, the message names
    // wechat_share because it is searched first.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.wechat_share;
      TextView wechatShare = ViewBindings.findChildViewById(rootView, id);
      if (wechatShare == null) {
        break missingId;
      }

      id = R.id.wechat_share_copy;
      TextView wechatShareCopy = ViewBindings.findChildViewById(rootView, id);
      if (wechatShareCopy == null) {
        break missingId;
      }

      id = R.id.wechat_share_people;
      TextView wechatSharePeople = ViewBindings.findChildViewById(rootView, id);
      if (wechatSharePeople == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type makes this throw
      // ClassCastException.
      return new DialogShareBinding((LinearLayout) rootView, shareCancel, wechatShare,
          wechatShareCopy, wechatSharePeople);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
