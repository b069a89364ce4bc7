/*
 * Shows one ImageView page per model in a ViewPager, with a caption strip laid over its bottom
 * edge. Pages are built lazily: each new ImageView is handed to XBannerAdapter.loadBanner with its
 * position, and a tap on it reports that position to OnItemClickListener. setData and setmAdapter
 * force every page to be rebuilt. A self-reposting Runnable advances the page while the view is
 * attached to a window.
 */
package com.external.xbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A banner: one picture a page, the adapter loading each, with the tip of the page in view along
 * its bottom. It turns to the next page every page change duration; a tap reports the page.
 */
public class XBanner extends FrameLayout {

    public interface XBannerAdapter {
        void loadBanner(XBanner banner, View view, int position);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, int position);
    }

    private final ViewPager pager;
    private final TextView tip;
    private List<?> models = new ArrayList<>();
    private List<String> tips = new ArrayList<>();
    private XBannerAdapter adapter;
    private OnItemClickListener listener;
    private int pageChangeDuration;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // The page index wraps: with 3 models and page 2 current, (2 + 1) % 3 gives page 0. A
            // single page is never turned.
            if (models.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % models.size());
            // The runnable reposts itself every time, so the loop runs until onDetachedFromWindow
            // removes it.
            postDelayed(this, pageChangeDuration);
        }
    };

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        tip = new TextView(context);
        // 0x66000000 is black at about 40% opacity behind white text. The padding is in pixels.
        tip.setBackgroundColor(0x66000000);
        tip.setTextColor(0xFFFFFFFF);
        tip.setPadding(16, 8, 16, 8);
        addView(pager);
        // The caption is added after the pager, so the FrameLayout draws it on top, aligned to the
        // bottom.
        addView(tip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return models.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // The page object handed back by instantiateItem is the ImageView itself, so
                // identity decides ownership.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView page = new ImageView(getContext());
                page.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The position is captured when the page is built. It stays correct because
                // getItemPosition makes every data change rebuild the pages.
                page.setOnClickListener(v -> {
                    if (listener != null) listener.onItemClick(XBanner.this, position);
                });
                // With no adapter set yet the page stays empty. setmAdapter's notifyDataSetChanged
                // rebuilds it once an adapter arrives.
                if (adapter != null) adapter.loadBanner(XBanner.this, page, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                // POSITION_NONE makes the pager destroy and recreate each page on
                // notifyDataSetChanged, instead of keeping pages with stale images or positions.
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTip();
            }
        });
    }

    /** Milliseconds each page stays in view while the banner is shown (0: it stays). */
    public void setPageChangeDuration(int duration) {
        pageChangeDuration = duration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The auto-turn starts only here, so the duration must be set before the banner is
        // attached. A later call has no effect until it is attached again.
        if (pageChangeDuration > 0) postDelayed(turn, pageChangeDuration);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the runnable breaks its repost loop, so it does not keep turning pages after
        // the view leaves the window.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /** The pages' models, and the tip shown on each. */
    public void setData(List<?> models, List<String> tips) {
        // Both lists are kept by reference. The models set the page count, and the tips may be
        // shorter.
        this.models = models;
        this.tips = tips;
        pager.getAdapter().notifyDataSetChanged();
        showTip();
    }

    public void setmAdapter(XBannerAdapter adapter) {
        this.adapter = adapter;
        pager.getAdapter().notifyDataSetChanged();
    }

    private void showTip() {
        int i = pager.getCurrentItem();
        // A missing tip shows as empty. For example, with 3 models and 2 tips, page 2 gets "".
        tip.setText(i < tips.size() ? tips.get(i) : "");
    }
}
