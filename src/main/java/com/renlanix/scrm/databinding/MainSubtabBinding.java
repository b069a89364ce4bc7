/*
 * Gives typed access to a tab's icon ImageView and title TextView under a LinearLayout root.
 * Inflation funnels into bind, which resolves the icon and then the title. If either is absent it
 * throws with the missing resource name, so a returned holder always has both.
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

public final class MainSubtabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTabIcon;

  /**
   * Declared as a TextView even though its name starts with iv.
   */
  @NonNull
  public final TextView ivTabTitle;

  private MainSubtabBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTabIcon,
      @NonNull TextView ivTabTitle) {
    this.rootView = rootView;
    this.ivTabIcon = ivTabIcon;
    this.ivTabTitle = ivTabTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainSubtabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainSubtabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached to parent only when asked, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.main_subtab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainSubtabBinding bind(@NonNull View rootView) {
    int id;
    // The icon is resolved first, so if both views are missing the error names ivTabIcon.
    missingId: {
      id = R.id.ivTabIcon;
      ImageView ivTabIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTabIcon == null) {
        break missingId;
      }

      id = R.id.ivTabTitle;
      TextView ivTabTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTabTitle == null) {
        break missingId;
      }

      // A root other than LinearLayout fails at this cast with ClassCastException.
      return new MainSubtabBinding((LinearLayout) rootView, ivTabIcon, ivTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
