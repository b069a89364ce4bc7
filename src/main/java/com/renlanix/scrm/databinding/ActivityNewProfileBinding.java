package com.renlanix.scrm.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The old profile screen's name for the profile page's binding: activity_new_profile shows
 * fragment_new_profile, and FragmentNewProfileBindingImpl binds it under both names.
 */
public abstract class ActivityNewProfileBinding extends FragmentNewProfileBinding {
  protected ActivityNewProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView homeList, RecyclerView homeListTwo, AppCompatImageView ivAvarta,
      ImageView shezhi, TextView tvMobile, TextView tvName, TextView tvWeather) {
    super(_bindingComponent, _root, _localFieldCount, homeList, homeListTwo, ivAvarta, shezhi,
        tvMobile, tvName, tvWeather);
  }
}
