/*
 * Base for the app's screens. onCreate inflates the subclass's layout through data binding, makes
 * the status bar transparent in light mode, and then calls the initView hook, by which time
 * binding and b are set. Starting another activity and finishing both play a horizontal slide.
 * When a subclass sets the blank-area flag, touching outside a focused EditText clears its focus
 * and hides the keyboard.
 */
package com.renlanix.scrm.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.renlanix.scrm.R;

public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {

    protected T binding;
    // Most screens read the binding as b: the same object.
    protected T b;
    // 点击空白位置 隐藏软键盘
    protected boolean isClickBlankArea2HideSoftInput = false;

    /**
     * Subclasses return the layout resource that onCreate inflates into binding.
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //绑定dataBinding
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        b = binding;
        setContentView(binding.getRoot());

        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);

        // Runs last, so subclass overrides can use binding and b.
        initView();
    }

    protected void initView(){

    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Forward navigation slides with the push_right pair; finish uses the push_left pair.
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (isClickBlankArea2HideSoftInput && event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view == null) return super.dispatchTouchEvent(event);
            if (isShouldHideKeyboard(view, event)) {
                //清除焦点
                view.clearFocus();
                //隐藏软键盘
                KeyboardUtils.hideSoftInput(view);
            }
        }
        // The event always continues to super, so the touch that hides the keyboard still reaches
        // the view under it.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns true only for a focused EditText touched outside its bounds, taken from
     * getLocationInWindow. The comparisons are strict, so a touch exactly on an edge counts as
     * outside. Example: left 40, top 300, width 200 and height 50 give right 240 and bottom 350; a
     * touch at (100, 320) returns false and a touch at (100, 400) returns true.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v instanceof EditText) {
            //获取输入框当前的location位置
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0];
            int top = location[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            //点击位置在输入框之外时返回true 隐藏键盘
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        return false;
    }

}
