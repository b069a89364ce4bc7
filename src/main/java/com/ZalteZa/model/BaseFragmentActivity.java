package com.ZalteZa.model;

import com.ZalteZa.activity.BaseActivity;

/**
 * The first version's screens that hold fragments: the same base.
 */
public class BaseFragmentActivity extends BaseActivity {
}
