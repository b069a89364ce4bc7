/*
 * Holds the six views of the code-check dialog layout and gives static ways to inflate dialog_code
 * or to wrap a tree already built from it. Overloads without a component supply DataBindingUtil's
 * default component and delegate. The component forms pass R.layout.dialog_code to
 * ViewDataBinding, which returns the matching binding.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renlanix.scrm.R;
import com.renlanix.scrm.widget.VerificationSeekBar;

/**
 * Views of dialog_code: the slide check with its prompt, the image code row and close.
 */
public abstract class DialogCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView codeImg;

  @NonNull
  public final TextView dragTvTips2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final EditText photoCode;

  @NonNull
  public final TextView save;

  /**
   * The layout must declare this exact widget class at this id, or the binding's cast fails.
   */
  @NonNull
  public final VerificationSeekBar sbProgress;

  /**
   * Parameters are in alphabetical order, not layout order. codeImg and ivClose are both
   * ImageView, and dragTvTips2 and save are both TextView, so swapped arguments would compile and
   * fill the wrong fields.
   */
  protected DialogCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeImg, TextView dragTvTips2, ImageView ivClose, EditText photoCode, TextView save,
      VerificationSeekBar sbProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeImg = codeImg;
    this.dragTvTips2 = dragTvTips2;
    this.ivClose = ivClose;
    this.photoCode = photoCode;
    this.save = save;
    this.sbProgress = sbProgress;
  }

  @NonNull
  public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the dialog tree to root at once; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogCodeBinding>inflateInternal(inflater, R.layout.dialog_code, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root's XML layout parameters are dropped, and the tree stays
    // detached until the caller places it.
    return ViewDataBinding.<DialogCodeBinding>inflateInternal(inflater, R.layout.dialog_code, null, false, component);
  }

  public static DialogCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree built from dialog_code.
    return (DialogCodeBinding)bind(component, view, R.layout.dialog_code);
  }
}
