/*
 * Base for data-binding fragments. onCreateView inflates the layout from getLayoutId() without
 * attaching it to the container and stores the binding in both binding and b. It then calls
 * initView before returning the root, so subclasses can already use the binding inside initView.
 */
package com.renlanix.scrm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {

    protected T binding;
    // Most pages read the binding as b: the same object.
    protected T b;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 绑定布局控制器
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        b = binding;
        // 初始化控件
        initView();
        // 返回布局
        return binding.getRoot();
    }

    //绑定布局
    protected abstract int getLayoutId();

    //初始化所有的加载布局
    protected void initView() {

    }

    /**
     * Starts the given activity with an explicit Intent built from the host activity.
     */
    public void startActivity(Class<? extends Activity> activity) {
        startActivity(new Intent(getActivity(), activity));
    }
}
