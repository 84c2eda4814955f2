/*
 * Shows a ViewPager2 of banner ads, one page per ad unit ID, and advances it every
 * AUTO_SCROLL_INTERVAL_MS on the main thread. Callers set the ad unit IDs and the ad size, then
 * call initialize, which installs the adapter and starts the timer; pauseAutoScroll and
 * resumeAutoScroll stop and restart it. The adapter reads the adUnitIDs and adSize fields each
 * time it binds a page, so a page binds with whatever values those fields hold at that moment.
 */
package org.cocos2dx.cpp;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.fenlatra.wedding.makeup.fashion.stylist.databinding.RectangleAdItemBinding;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * A pager of banner ads, one page per ad unit, that moves to the next page by itself on a timer
 * and wraps round after the last.
 */
public class CarouselAds {

    static final long AUTO_SCROLL_INTERVAL_MS = 5000;

    private final ViewPager2 viewPager2;
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself after each step, so one post keeps the carousel moving until pauseAutoScroll
     * removes it.
     */
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            nextItem();
            handler.postDelayed(this, AUTO_SCROLL_INTERVAL_MS);
        }
    };
    /**
     * Starts empty, so getItemCount reports zero and nextItem does nothing until IDs are set.
     */
    private ArrayList<String> adUnitIDs = new ArrayList<>();
    private AdSize adSize;

    /** ADMOB is the only platform, so every page is an AdMob banner. */
    public CarouselAds(PlatformMode platformMode, ViewPager2 viewPager2, Activity activity) {
        this.viewPager2 = viewPager2;
        this.activity = activity;
    }

    public void setAdUnitIDs(ArrayList<String> adUnitIDs) {
        this.adUnitIDs = adUnitIDs;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void initialize() {
        viewPager2.setAdapter(new BannerPageAdapter());
        resumeAutoScroll();
    }

    public void nextItem() {
        if (!adUnitIDs.isEmpty()) {
            // Wraps with modulo: with 3 units, page 2 moves to (2 + 1) % 3 = 0.
            viewPager2.setCurrentItem((viewPager2.getCurrentItem() + 1) % adUnitIDs.size());
        }
    }

    public void pauseAutoScroll() {
        handler.removeCallbacks(autoScroll);
    }

    public void resumeAutoScroll() {
        // Removing first leaves at most one pending step, so calling resume twice does not make
        // the pages turn twice as fast.
        handler.removeCallbacks(autoScroll);
        handler.postDelayed(autoScroll, AUTO_SCROLL_INTERVAL_MS);
    }

    private class BannerPageAdapter extends RecyclerView.Adapter<BannerPageAdapter.PageHolder> {

        @NonNull
        @Override
        public PageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new PageHolder(RectangleAdItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull PageHolder holder, int position) {
            // A new AdView is built on every bind, and the container is cleared before it is
            // added, so a recycled page holds only the new banner.
            AdView adView = new AdView(activity);
            adView.setAdSize(adSize);
            adView.setAdUnitId(adUnitIDs.get(position));
            holder.binding.adContainer.removeAllViews();
            holder.binding.adContainer.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());
        }

        @Override
        public int getItemCount() {
            return adUnitIDs.size();
        }

        class PageHolder extends RecyclerView.ViewHolder {
            final RectangleAdItemBinding binding;

            PageHolder(RectangleAdItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
