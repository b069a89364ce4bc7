package com.ZalteZa.activity;

import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.BarUtils;

/**
 * The first version's screens: each sets its own content view, and the status bar takes the colour
 * the screen gives.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, getStatusBarColor());
    }

    public int getStatusBarColor() {
        return Color.TRANSPARENT;
    }
}
