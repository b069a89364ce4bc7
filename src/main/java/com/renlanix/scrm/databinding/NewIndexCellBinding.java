/*
 * Gives typed access to the twenty views of the new_index_cell layout through public final fields,
 * fixed once the constructor runs. Static methods either inflate that layout or wrap a tree
 * already built from it. Overloads without a component fill in DataBindingUtil's default one and
 * forward. The component forms pass R.layout.new_index_cell to ViewDataBinding, which returns the
 * layout's concrete binding.
 */
package com.renlanix.scrm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cc.ibooker.ztextviewlib.AutoVerticalScrollTextView;

import com.renlanix.scrm.R;

/**
 * Views of new_index_cell, the home list header: the day's figures, notices, the menu grid and the
 * reservation, queue and work blocks.
 */
public abstract class NewIndexCellBinding extends ViewDataBinding {
  @NonNull
  public final TextView appointment;

  @NonNull
  public final TextView appointmentTime;

  @NonNull
  public final TextView expected;

  @NonNull
  public final LinearLayout gonggao;

  /**
   * No adapter or layout manager is set on this list here; code using the binding supplies them.
   */
  @NonNull
  public final RecyclerView headerList;

  @NonNull
  public final TextView nextAppointment;

  @NonNull
  public final TextView nextAppointmentTime;

  @NonNull
  public final TextView nextWaiting;

  @NonNull
  public final TextView nextWaitingTime;

  @NonNull
  public final LinearLayout paiduizhong;

  @NonNull
  public final TextView receipt;

  @NonNull
  public final LinearLayout shigongzhong;

  @NonNull
  public final LinearLayout shopData;

  /**
   * The layout must declare this library class at this id for the binding's cast to hold.
   */
  @NonNull
  public final AutoVerticalScrollTextView text;

  @NonNull
  public final TextView turnover;

  @NonNull
  public final TextView waiting;

  @NonNull
  public final TextView working;

  @NonNull
  public final TextView workingCount;

  @NonNull
  public final TextView workingTime;

  @NonNull
  public final LinearLayout yuyue;

  /**
   * The twenty views arrive in alphabetical order. Thirteen are TextView and five LinearLayout, so
   * a caller that swaps two of the same type compiles but fills the wrong field.
   */
  protected NewIndexCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appointment, TextView appointmentTime, TextView expected, LinearLayout gonggao,
      RecyclerView headerList, TextView nextAppointment, TextView nextAppointmentTime,
      TextView nextWaiting, TextView nextWaitingTime, LinearLayout paiduizhong, TextView receipt,
      LinearLayout shigongzhong, LinearLayout shopData, AutoVerticalScrollTextView text,
      TextView turnover, TextView waiting, TextView working, TextView workingCount,
      TextView workingTime, LinearLayout yuyue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appointment = appointment;
    this.appointmentTime = appointmentTime;
    this.expected = expected;
    this.gonggao = gonggao;
    this.headerList = headerList;
    this.nextAppointment = nextAppointment;
    this.nextAppointmentTime = nextAppointmentTime;
    this.nextWaiting = nextWaiting;
    this.nextWaitingTime = nextWaitingTime;
    this.paiduizhong = paiduizhong;
    this.receipt = receipt;
    this.shigongzhong = shigongzhong;
    this.shopData = shopData;
    this.text = text;
    this.turnover = turnover;
    this.waiting = waiting;
    this.working = working;
    this.workingCount = workingCount;
    this.workingTime = workingTime;
    this.yuyue = yuyue;
  }

  @NonNull
  public static NewIndexCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Rows inflated for a RecyclerView must pass attachToRoot false, since the list attaches them
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewIndexCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NewIndexCellBinding>inflateInternal(inflater, R.layout.new_index_cell, root, attachToRoot, component);
  }

  @NonNull
  public static NewIndexCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root's XML layout parameters are not applied until the caller adds
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewIndexCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NewIndexCellBinding>inflateInternal(inflater, R.layout.new_index_cell, null, false, component);
  }

  public static NewIndexCellBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NewIndexCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a tree built from new_index_cell.
    return (NewIndexCellBinding)bind(component, view, R.layout.new_index_cell);
  }
}
