/*
 * Hosts a ViewPager whose adapter shows the ImageViews in banners, in the order addBannerView
 * added them. Each banner's click listener holds the index it was added at and passes it to
 * whichever listener is set when the tap happens. startAutoScroll posts nextPage on a main-thread
 * Handler. nextPage reposts itself every interval while autoScroll is on and there are at least
 * two banners. Detaching from the window removes it.
 */
package cn.talvirix.sse309.hdd.view.bannerview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * A pager of banner images that can turn the page by itself. Banners are added with
 * addBannerView; a tap reports the banner's index to the BannerItemClickListener.
 */
public class BannerView extends FrameLayout {

    private final ViewPager pager;
    private final List<ImageView> banners = new ArrayList<ImageView>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final BannerAdapter adapter = new BannerAdapter();
    private BannerItemClickListener listener;
    private long interval;
    private boolean autoScroll;

    private final Runnable nextPage = new Runnable() {
        @Override
        public void run() {
            // With one banner or none the loop ends instead of reposting, and only a new
            // startAutoScroll call starts it again.
            if (autoScroll && banners.size() > 1) {
                // The modulo wraps around: with 3 banners on page 2, the next page is 0.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % banners.size(), true);
                handler.postDelayed(this, interval);
            }
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(adapter);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBannerItemClickListener(BannerItemClickListener listener) {
        this.listener = listener;
    }

    public void removeAllBannerViews() {
        banners.clear();
        adapter.notifyDataSetChanged();
    }

    public void addBannerView(ImageView banner) {
        // The index is fixed when the banner is added; after removeAllBannerViews the list is
        // empty, so numbering starts again at 0.
        final int index = banners.size();
        banner.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBannerItemClick(index);
                }
            }
        });
        banners.add(banner);
        adapter.notifyDataSetChanged();
    }

    /** Shows the banner at index (when there is one). */
    public void setBannerDefaultView(int index) {
        if (index >= 0 && index < banners.size()) {
            pager.setCurrentItem(index, false);
        }
    }

    /** Turns the page every intervalMillis while enabled; false stops. */
    public void startAutoScroll(boolean enabled, long intervalMillis) {
        // Removing any pending post first stops repeated calls from running two loops at once.
        handler.removeCallbacks(nextPage);
        autoScroll = enabled;
        interval = intervalMillis;
        if (enabled) {
            handler.postDelayed(nextPage, intervalMillis);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Reattaching does not restart scrolling; startAutoScroll has to be called again.
        handler.removeCallbacks(nextPage);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return banners.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The banner view itself becomes the page and its key, so each ImageView can sit in
            // only one BannerView at a time.
            View view = banners.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged rebuild every page, so adding or clearing
            // banners shows up at once.
            return POSITION_NONE;
        }
    }
}
