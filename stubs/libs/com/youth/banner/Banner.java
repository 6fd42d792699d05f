// Stand-in for the banner library's Banner (1.4 API): a ViewPager carousel that shows its images through the given loader.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private final ViewPager pager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // Jumps from the last page straight back to page 0, so the pager scrolls back across
            // every page; the library instead pads its pages so the loop continues forward without
            // that rewind.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            handler.postDelayed(this, delayTime);
        }
    };
    private List<Object> images = new ArrayList<>();
    private List<String> names, addrs, timesB, timesE;
    private ImageLoader imageLoader;
    private OnBannerListener bannerListener;
    private ViewPager.OnPageChangeListener pageListener;
    private int delayTime = 2000, bannerStyle = 1, indicatorGravity = 6;
    private boolean autoPlay = true;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                if (pageListener != null) pageListener.onPageScrolled(position, offset, offsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                for (int i = 0; i < indicator.getChildCount(); i++) indicator.getChildAt(i).setSelected(i == position);
                if (pageListener != null) pageListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (pageListener != null) pageListener.onPageScrollStateChanged(state);
            }
        });
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /**
     * Returns nothing, unlike the library's setters, which return the Banner so calls can be
     * chained before start().
     */
    public void setImages(List<?> images) {
        this.images = new ArrayList<>(images);
    }

    public void setName(List<String> names) {
        this.names = names;
    }

    public void setAddr(List<String> addrs) {
        this.addrs = addrs;
    }

    public void setTimeB(List<String> timesB) {
        this.timesB = timesB;
    }

    public void setTimeE(List<String> timesE) {
        this.timesE = timesE;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
    }

    /**
     * Touching the banner does not pause auto-play in this stub; the library stops it on a finger
     * down and restarts it on release.
     */
    public void isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setOnBannerListener(OnBannerListener listener) {
        bannerListener = listener;
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void start() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = createPage(position);
                page.setOnClickListener(v -> {
                    if (bannerListener != null) bannerListener.OnBannerClick(position);
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        indicator.removeAllViews();
        indicator.setGravity(indicatorGravity == 5 ? Gravity.LEFT : indicatorGravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        int dot = (int) (6 * getResources().getDisplayMetrics().density);
        // Any style other than 0 draws plain gray and white dots; the library's number and title
        // styles (2 and above) show page numbers or titles instead.
        for (int i = 0; bannerStyle != 0 && images.size() > 1 && i < images.size(); i++) {
            GradientDrawable off = new GradientDrawable(), on = new GradientDrawable();
            off.setShape(GradientDrawable.OVAL);
            off.setColor(Color.GRAY);
            on.setShape(GradientDrawable.OVAL);
            on.setColor(Color.WHITE);
            StateListDrawable d = new StateListDrawable();
            d.addState(new int[]{android.R.attr.state_selected}, on);
            d.addState(new int[0], off);
            View v = new View(getContext());
            v.setBackground(d);
            v.setSelected(i == 0);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dot, dot);
            lp.setMargins(dot / 2, dot, dot / 2, dot);
            indicator.addView(v, lp);
        }
        pager.setCurrentItem(0);
        startAutoPlay();
    }

    private View createPage(int position) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (imageLoader != null) imageLoader.displayImage(getContext(), images.get(position), image);
        if (names == null || position >= names.size()) return image;
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.addView(image, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        String time = item(timesB, position) + (timesE != null ? " - " + item(timesE, position) : "");
        for (String s : new String[]{names.get(position), item(addrs, position), time}) {
            TextView t = new TextView(getContext());
            t.setText(s);
            page.addView(t);
        }
        return page;
    }

    private static String item(List<String> list, int position) {
        return list != null && position < list.size() ? list.get(position) : "";
    }

    public void startAutoPlay() {
        handler.removeCallbacks(next);
        if (autoPlay && images.size() > 1) handler.postDelayed(next, delayTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }
}
