/*
 * Holds typed references to the views of the share_dialog layout, whose root must be a
 * FrameLayout. Callers use one of the inflate methods, which end in bind, or call bind directly on
 * an inflated root. bind resolves five required children (one LinearLayout and four TextViews) in
 * a fixed order, and either builds an instance with all of them or throws naming the first one it
 * could not find. The fields are final and set once, so the binding mirrors the view tree only as
 * it was at bind time.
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

public final class ShareDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final LinearLayout updateCancel;

  @NonNull
  public final TextView wechatShare;

  @NonNull
  public final TextView wechatShareCopy;

  @NonNull
  public final TextView wechatSharePeople;

  private ShareDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView shareCancel,
      @NonNull LinearLayout updateCancel, @NonNull TextView wechatShare,
      @NonNull TextView wechatShareCopy, @NonNull TextView wechatSharePeople) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.updateCancel = updateCancel;
    this.wechatShare = wechatShare;
    this.wechatShareCopy = wechatShareCopy;
    this.wechatSharePeople = wechatSharePeople;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use the parent's layout params
    // without adding the view. The explicit addView then attaches it only on request, and bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.share_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each miss jumps past the constructor to the error path below. Because id is reassigned
    // before every lookup, a layout lacking only wechat_share_copy fails with that name even
    // though three earlier views were found.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = ViewBindings.findChildViewById(rootView, id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.update_cancel;
      LinearLayout updateCancel = ViewBindings.findChildViewById(rootView, id);
      if (updateCancel == null) {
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

      return new ShareDialogBinding((FrameLayout) rootView, shareCancel, updateCancel, wechatShare,
          wechatShareCopy, wechatSharePeople);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
