/*
 * ActivityIndexBinding is an abstract alias of FragmentIndexBinding for the old home screen. It
 * adds no views or fields of its own, so code typed against either name reaches the same ten views
 * of fragment_index.
 */
package com.renlanix.scrm.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.renlanix.scrm.widget.DWPOPView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The old home screen's name for the home page's binding: activity_index shows fragment_index, and
 * FragmentIndexBindingImpl binds it under both names.
 */
public abstract class ActivityIndexBinding extends FragmentIndexBinding {
  /**
   * It takes the same ten views in the same order as the parent, and the order must stay aligned
   * with it because the arguments are positional.
   */
  protected ActivityIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView arrow, TextView homeTitle, LinearLayout homeTitleLl, ListView indexListview,
      AppCompatImageView ivAvarta, DWPOPView popview, SmartRefreshLayout swipeLayout,
      FrameLayout tomessage, ImageView toqrcode, View unreadMessageNum) {
    // Everything is passed through unchanged, so the fields live only in FragmentIndexBinding.
    super(_bindingComponent, _root, _localFieldCount, arrow, homeTitle, homeTitleLl, indexListview,
        ivAvarta, popview, swipeLayout, tomessage, toqrcode, unreadMessageNum);
  }
}
