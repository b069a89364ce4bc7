/*
 * Home screen hosting three pages in a ViewPager kept in step with a bottom tab bar, plus a scan
 * tab that opens the scanner instead of a page. Tab taps set the page through
 * menuId2FragmentIndex, and swipes set the tab back. The "tab" extra from startActivity, or from a
 * new intent, picks the page. Back must be pressed twice within three seconds to close the screen.
 */
package com.renlanix.scrm.Activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.renlanix.scrm.Constant;
import com.renlanix.scrm.R;
import com.renlanix.scrm.adapter.FragmentBasePagerAdapter;
import com.renlanix.scrm.databinding.ActivityMainBinding;
import com.renlanix.scrm.fragment.IndexMainFragment;
import com.renlanix.scrm.fragment.NewProfileFragment;
import com.renlanix.scrm.fragment.NewToolsFragment;
import com.renlanix.scrm.m_const.UserSP;
import com.renlanix.scrm.utils.MyLocManager;
import com.renlanix.scrm.utils.MyToastUtil;
import com.renlanix.scrm.utils.PermissionUtil;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Opens MainActivity on page index tab (0, 1 or 2). onNewIntent reads the same extra when an
     * existing instance receives the intent.
     */
    public static void startActivity(Context context, int tab) {
        context.startActivity(new Intent(context, MainActivity.class).putExtra("tab", tab));
    }

    private final UserSP userSP = UserSP.INSTANCE;

    private boolean isExit = false;

    @Override
    protected void initView() {
        super.initView();

        MyLocManager.Companion.initDef(this);

        // Crash reports are tagged with the stored mobile number and the device model.
        CrashReport.setUserId(userSP.getMobile());
        CrashReport.setDeviceModel(this, DeviceUtils.getModel());

        // null keeps the icons' own colours instead of applying a tint.
        b.tabbar.setItemIconTintList(null);

        FragmentBasePagerAdapter mAdapter = new FragmentBasePagerAdapter(
                getSupportFragmentManager(),
                new IndexMainFragment(),
                new NewToolsFragment(),
                new NewProfileFragment()
        );


        b.mainV.setAdapter(mAdapter);
        b.mainV.setCurrentItem(0);
        // A limit of 3 covers both neighbours of any page, so none of the three fragments is
        // dropped while switching.
        b.mainV.setOffscreenPageLimit(3);
        // A swipe selects the page's tab too.
        b.mainV.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0, 1 or 2 maps to tab_1, tab_2 or tab_3, so this array must grow with
                // the adapter.
                b.tabbar.getMenu().findItem(new int[]{R.id.tab_1, R.id.tab_2, R.id.tab_3}[position]).setChecked(true);
            }
        });


        b.tabbar.setOnItemSelectedListener(item -> {
            if (item.getItemId() == R.id.tab_saoma){
                openScan();
                // Returning false leaves the current tab highlighted, since no page belongs to
                // scan.
                return false;
            }else {
                // Example: tab_3 gives 2, which is the third page; any id not listed falls back to
                // page 0.
                b.mainV.setCurrentItem(menuId2FragmentIndex(item.getItemId()));
                return true;
            }
        });
        // The page a caller asks for (startActivity's tab), once the pages are attached; its tab
        // follows.
        b.mainV.post(() -> b.mainV.setCurrentItem(getIntent().getIntExtra("tab", 0)));
    }

    @Override
    protected void onResume() {
        super.onResume();
        BarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.index_status_tabbar));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int tab = intent.getIntExtra("tab", 0);
        // Uses the same extra as initView; when the extra is missing, the pager goes back to page
        // 0.
        b.mainV.setCurrentItem(tab);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press shows the hint, consumes the key and clears the flag after 3000 ms.
            // A second press inside that window finishes the activity.
            if (!isExit) {
                isExit = true;
                MyToastUtil.showL(getString(R.string.exit_again));
                ThreadUtils.runOnUiThreadDelayed(() -> isExit = false, 3000);//3秒后
                return true;
            }
            finish();
        }

        // Other keys and the second back press return false and leave the key to default handling.
        return false;
    }

    private void openScan(){
        PermissionUtil.openScan(this, Constant.REQUEST_CODE_VIN_PAI);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Inverse of the onPageSelected array for tab_2 and tab_3; tab_1 and any other id give 0.
     */
    private int menuId2FragmentIndex(int id){
        switch (id){
            case R.id.tab_2:
                return 1;
            case R.id.tab_3:
                return 2;
            default: return 0;
        }
    }
}
