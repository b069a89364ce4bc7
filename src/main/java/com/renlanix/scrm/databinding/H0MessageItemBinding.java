/*
 * Holds typed references to the views of a message item layout: three TextViews, an ImageView and
 * an inner LinearLayout. Both inflate overloads lead into bind, which resolves the five child IDs
 * in a fixed order. It either returns a complete holder or throws NullPointerException naming the
 * first ID not found. getRoot returns the outer LinearLayout that bind received, which is distinct
 * from messageItemView.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renlanix.scrm.R;

public final class H0MessageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageContent;

  @NonNull
  public final TextView messageDate;

  @NonNull
  public final ImageView messageItemIsread;

  @NonNull
  public final LinearLayout messageItemView;

  @NonNull
  public final TextView messageTitle;

  private H0MessageItemBinding(@NonNull LinearLayout rootView, @NonNull TextView messageContent,
      @NonNull TextView messageDate, @NonNull ImageView messageItemIsread,
      @NonNull LinearLayout messageItemView, @NonNull TextView messageTitle) {
    this.rootView = rootView;
    this.messageContent = messageContent;
    this.messageDate = messageDate;
    this.messageItemIsread = messageItemIsread;
    this.messageItemView = messageItemView;
    this.messageTitle = messageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static H0MessageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static H0MessageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.h0_message_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static H0MessageItemBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order content, date, ImageView, inner layout, title. The first null
    // breaks out of the block with id still set to that view's ID, so later views are not
    // searched.
    missingId: {
      id = R.id.message_content;
      TextView messageContent = ViewBindings.findChildViewById(rootView, id);
      if (messageContent == null) {
        break missingId;
      }

      id = R.id.message_date;
      TextView messageDate = ViewBindings.findChildViewById(rootView, id);
      if (messageDate == null) {
        break missingId;
      }

      id = R.id.message_item_isread;
      ImageView messageItemIsread = ViewBindings.findChildViewById(rootView, id);
      if (messageItemIsread == null) {
        break missingId;
      }

      id = R.id.message_item_view;
      LinearLayout messageItemView = ViewBindings.findChildViewById(rootView, id);
      if (messageItemView == null) {
        break missingId;
      }

      id = R.id.message_title;
      TextView messageTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, and the root must be a LinearLayout for the
      // cast to pass.
      return new H0MessageItemBinding((LinearLayout) rootView, messageContent, messageDate,
          messageItemIsread, messageItemView, messageTitle);
    }
    // getResourceName returns a name of the form package:id/entry. A missing date view, for
    // example, yields a message ending in id/message_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
