/*
 * Shows AdMob native ads in a small (type 1) or large (type 2) layout through a shared instance.
 * preloadNativeAds fills pendingAds in the background. requestNativeAd first takes an ad from that
 * queue with popAd, and only when the queue is empty makes a one-off request, whose ad
 * NativeAd100dpLoadedListener or NativeAd300dpLoadedListener places. The adLoader field doubles as
 * a refill signal: popAd clears it when the queue runs low, and requestNativeAd calls
 * preloadNativeAds while it is null. populateSmallAdView and populateLargeAdView bind the ad's
 * assets to the layout's views, and ads shown under a key are kept in nativeAds.
 */
package app.ads2;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.shared.data.local.store.prefs.AppPrefs;

import com.draromex.digital.compass.R;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import ads.nativead.AdPlaceholder;
import partner.admob.CustomRatingBar;

public class NativeAdManager
{
    /**
     * Set on the first getInstance call and returned by every later one.
     */
    public static NativeAdManager instance ;

    /**
     * Passed to VideoOptions for both preloads and one-off requests, so video ads start without
     * sound while this is true.
     */
    public boolean startMuted = true ;

    /**
     * Ads shown under a caller key; a new ad for the same key replaces and destroys the old one.
     */
    public HashMap<String, UnifiedNativeAd> nativeAds = new HashMap<>() ;

    /**
     * Loader of the current preload batch. Null means no batch is held, which is the cue
     * requestNativeAd uses to start a new one. One-off requests use their own local loader and do
     * not set it.
     */
    public com.google.android.gms.ads.AdLoader adLoader = null;

    /**
     * Blocks overlapping preloads. It is set when a batch starts and cleared when its first ad
     * arrives or, on failure, once the loader reports it is no longer loading.
     */
    public boolean loading = false ;

    public NativeAdManager() {
        startMuted = true ;
        nativeAds = new HashMap<>() ;
        adLoader = null ;
        loading = false ;
    }

    public static NativeAdManager getInstance(){
        if(instance == null)
            instance = new NativeAdManager();
        return instance;
    }


    /**
     * Populates a {@link UnifiedNativeAdView} object with data from a given
     * {@link UnifiedNativeAd}.
     *
     * @param nativeAd the object containing the ad's assets
     * @param adView   the view to be populated
     */
    public final void populateSmallAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, AdPlaceholder adViewHolder) {
        // A null view or ad leaves the view untouched.
        if (adView == null || nativeAd == null)
            return;

        ImageView storeIcon = adView.findViewById(R.id.img_icon_store);
        TextView body = adView.findViewById(R.id.admob_ad_body);
        // Registers the asset views on the ad view; the getters below read back these same views.
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_100dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));
        // Hide by default
        MediaView mediaViewSmall = adView.findViewById(R.id.appinstall_media);
        if(mediaViewSmall != null)
            mediaViewSmall.setVisibility(View.GONE);

        TextView headLineTextView = (AppCompatTextView) adView.getHeadlineView();
        // Without a headline view the method stops before setNativeAd, so the ad is not bound to
        // the view.
        if(headLineTextView == null) return;
        headLineTextView.setText(nativeAd.getHeadline());
        TextView callToActionView = (TextView) adView.getCallToActionView();
        // INVISIBLE, unlike GONE, keeps the button's space so the layout does not shift.
        if (nativeAd.getCallToAction() == null)
        {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        // A missing icon leaves the icon view's visibility as it was.
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        TextView storeView = ((TextView) adView.getStoreView());

        // The store name wins over the advertiser: with store null and advertiser text A, the line
        // shows A and, below, the website icon.
        String storeText = nativeAd.getStore() == null ? nativeAd.getAdvertiser() : nativeAd.getStore();

        if(AppPrefs.isEmpty(storeText))
        {
            storeView.setVisibility(View.GONE);
            if (storeIcon != null)
                storeIcon.setVisibility(View.GONE);
        }
        else
        {
            // When a store name exists, the store icon's image and visibility are left as the
            // layout set them.
            if (storeIcon != null && nativeAd.getStore() == null && nativeAd.getAdvertiser() != null)
            {
                // Advertiser without a store: show the website icon
                storeIcon.setImageResource(R.drawable.advanced_icon_website);
                storeIcon.setVisibility(View.VISIBLE);
            }

            storeView.setVisibility(View.VISIBLE);

            storeView.setText(storeText);
        }

        CustomRatingBar ratingbar = (CustomRatingBar)adView.getStarRatingView();
        // With no rating the rating bar is removed and the body fills in when present; a null body
        // then keeps its earlier visibility, whereas the rated branch hides it.
        if (nativeAd.getStarRating() == null)
        {
            ratingbar.setVisibility(View.GONE);

            String contentTitle = nativeAd.getBody();
            if(body != null && contentTitle != null){
                body.setText( contentTitle);
                body.setVisibility(View.VISIBLE);
            }
        } else {
            if(body != null)
            {
                String contentTitle = nativeAd.getBody();
                if (contentTitle != null) {
                    body.setText( contentTitle);
                    body.setVisibility(View.VISIBLE);
                }
                else body.setVisibility(View.GONE);
            }

            ratingbar.setRating(nativeAd.getStarRating().floatValue());
            ratingbar.setVisibility(View.VISIBLE);
        }

        // Callers must pass null here: any holder ends the call with a NullPointerException after
        // the views are filled but before the ad is bound.
        if(adViewHolder != null)
        {
            // A view holder is not expected here
            throw null;
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    public final void populateLargeAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView, AdPlaceholder adViewHolder) {
        // Unlike the small layout, the media view is shown and registered on the ad view so the
        // ad's image or video renders in it.
        MediaView mediaViewLarge = adView.findViewById(R.id.appinstall_media);
        if(mediaViewLarge != null)
        {
            mediaViewLarge.setVisibility(View.VISIBLE);
            adView.setMediaView(mediaViewLarge);
        }

        ImageView storeIcon = adView.findViewById(R.id.img_icon_store);
        TextView body = adView.findViewById(R.id.admob_ad_body);
        adView.setHeadlineView(adView.findViewById(R.id.appinstall_headline));
        adView.setCallToActionView(adView.findViewById(R.id.appinstall_call_to_action_300dp));
        adView.setIconView(adView.findViewById(R.id.appinstall_app_icon));
        adView.setStarRatingView(adView.findViewById(R.id.appinstall_stars));
        adView.setStoreView(adView.findViewById(R.id.appinstall_store));

        TextView headLineTextView = (AppCompatTextView) adView.getHeadlineView();
        // As in the small version, a missing headline view returns before the ad is bound.
        if(headLineTextView == null) return;
        headLineTextView.setText(nativeAd.getHeadline());
        TextView callToActionView = (TextView) adView.getCallToActionView();
        if (nativeAd.getCallToAction() == null)
        {
            callToActionView.setVisibility(View.INVISIBLE);
        } else {
            callToActionView.setVisibility(View.VISIBLE);
            callToActionView.setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() != null) {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        TextView storeView = ((TextView) adView.getStoreView());

        String storeText = nativeAd.getStore() == null ? nativeAd.getAdvertiser() : nativeAd.getStore();

        if(AppPrefs.isEmpty(storeText))
        {
            storeView.setVisibility(View.GONE);
            if (storeIcon != null)
                storeIcon.setVisibility(View.GONE);
        }
        else
        {
            if (storeIcon != null && nativeAd.getStore() == null && nativeAd.getAdvertiser() != null)
            {
                // Advertiser without a store: show the website icon
                storeIcon.setImageResource(R.drawable.advanced_icon_website);
                storeIcon.setVisibility(View.VISIBLE);
            }

            storeView.setVisibility(View.VISIBLE);

            storeView.setText(storeText);
        }

        CustomRatingBar ratingbar = (CustomRatingBar)adView.getStarRatingView();
        if (nativeAd.getStarRating() == null)
        {
            ratingbar.setVisibility(View.GONE);
        }
        else
        {
            ratingbar.setRating(nativeAd.getStarRating().floatValue());
            ratingbar.setVisibility(View.VISIBLE);
        }

        // The body is handled on its own here, whatever the rating: shown with its text when
        // present, hidden when null.
        String contentTitle = nativeAd.getBody();
        if(body != null)
        {
            if (contentTitle != null) {
                body.setText( contentTitle);
                body.setVisibility(View.VISIBLE);
            }
            else body.setVisibility(View.GONE);
        }

        // Same rule as in populateSmallAdView: only null is accepted.
        if(adViewHolder != null)
        {
            // A view holder is not expected here
            throw null;
        }

        // Assign native ad object to the native view.
        adView.setNativeAd(nativeAd);
    }

    /**
     * Starts one background batch of requestNumber ads, which are queued in pendingAds rather than
     * shown. It returns at once while an earlier batch is still marked loading.
     */
    public void preloadNativeAds(final Activity activity, String adId, int requestNumber) {

        if(loading) return;

        loading = true ;

        // Stored so that later refills from requestNativeAd ask for the same count.
        this.requestCount = requestNumber;

        com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, adId);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                // Each arriving ad is appended. The first one already clears loading, so another
                // preload can start while the rest of this batch is still arriving.
                loading = false ;
                pendingAds.add(nativeAd);
            }
        });

        builder.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure for one ad can come while others in the batch are still loading. The
                // flags are reset only once the loader reports it is idle, and clearing adLoader
                // lets the next requestNativeAd start a fresh batch.
                boolean adLoading = adLoader != null && adLoader.isLoading();
                if (!adLoading) {
                    loading = false ;
                    adLoader = null ;
                }
            }
        });

        // Same video and ad options as the one-off requests in requestNativeAd.
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(3)
                .setRequestMultipleImages(true)
                .setAdChoicesPlacement(1)
                .build();

        builder.withNativeAdOptions(adOptions);

        // Setting the field before loadAds marks a batch as held, so requestNativeAd does not
        // start another until popAd or a failure clears it.
        adLoader = builder.build() ;

        AdRequest.Builder adBuilder = new AdRequest.Builder();

        adLoader.loadAds(adBuilder.build(), this.requestCount) ;
    }

    /**
     * Batch size used by refills; it starts at 2 and then takes the count from the last
     * preloadNativeAds call.
     */
    public int requestCount = 2 ;

    public List<UnifiedNativeAd> pendingAds = new ArrayList<>();
    /**
     * Takes the most recently queued ad (last in, first out) and returns null when none is queued.
     * Example: with three queued ads, one pop leaves two and keeps adLoader; the next pop leaves
     * one and clears adLoader, so the following requestNativeAd starts a new batch.
     */
    public final synchronized UnifiedNativeAd popAd() {
        UnifiedNativeAd nativeAd = null;
        if (pendingAds != null) {
            int size = pendingAds.size();
            nativeAd = size == 0 ? null : pendingAds.get(size - 1);
            if(nativeAd != null)
            {
                pendingAds.remove(pendingAds.size() - 1);
                if (pendingAds.isEmpty() || pendingAds.size() == 1) {
                    adLoader = null ;
                }
            }
        }
        return nativeAd ;
    }

    /**
     * Request & show native ad app install 100dp small ad & 300dp large ad
     *
     * @param activity
     */
    public void requestNativeAd(final Activity activity,
            String adId,
            int type,
            final LinearLayout adContainer,
            UnifiedNativeAdView adView,
            final NativeAdCallback callback,
            AdPlaceholder adViewHolder,
            String key)
    {
        // Type 1 uses the small layout and populateSmallAdView, type 2 the large layout and
        // populateLargeAdView; any other type does nothing.
        if(type == 1)
        {
            // With no view supplied, a new one is inflated from the small layout. A supplied view
            // together with a non-null holder ends the call with a NullPointerException.
            if(adView == null){
                adView = (UnifiedNativeAdView)LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_100dp, null);
            }
            else if(adViewHolder != null){
                // A view holder is not expected with a supplied view
                throw null;
            }

            if(adView == null) return ;

            // A queued ad is shown at once; only an empty queue leads to the network request
            // below.
            UnifiedNativeAd nativeAd = popAd() ;

            if(nativeAd != null)
            {
                // Detaching first lets a view reused from another container be added here without
                // addView rejecting it.
                ViewGroup vgTmp = (ViewGroup)adView.getParent();
                if(vgTmp != null)
                {
                    vgTmp.removeView(adView);
                }

                populateSmallAdView(nativeAd, adView, adViewHolder);

                adContainer.removeAllViews();
                adContainer.addView(adView);

                if(callback != null) callback.onLoaded();

                // Keyed ads are kept so that a new ad shown under the same key destroys the one it
                // replaces; without a key the ad is not kept in nativeAds.
                if(key != null && key.length() > 0)
                {
                    UnifiedNativeAd oldAd = nativeAds.put(key, nativeAd);
                    if (oldAd != null) oldAd.destroy();
                }
                // Refills the queue only when popAd has signalled it is low or no batch was ever
                // started.
                if(adLoader == null) preloadNativeAds(activity, adId, requestCount);
            }
            else
            {

                // With the queue empty, makes a one-off request: NativeAd100dpLoadedListener
                // places its result and NativeAd100dpAdListener passes its failure to the
                // callback.
                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, adId);

                builder.forUnifiedNativeAd(new NativeAd100dpLoadedListener(this, adView, adContainer, callback, key));

                builder.withAdListener(new NativeAd100dpAdListener(this, callback));

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setMediaAspectRatio(3)
                        .setRequestMultipleImages(true)
                        .setAdChoicesPlacement(1)
                        .build();

                builder.withNativeAdOptions(adOptions);

                // A local loader, so the adLoader field keeps standing only for the preload batch.
                AdLoader adLoader = builder.build();

                AdRequest.Builder adBuilder = new AdRequest.Builder();

                adLoader.loadAd(adBuilder.build() );

                // Also starts a background batch so that later requests can be served from the
                // queue.
                if(this.adLoader == null) preloadNativeAds(activity, adId, requestCount);
            }
        }
        else if(type == 2)
        {
            // Same steps as type 1, with the 300dp layout, populateLargeAdView and the 300dp
            // listeners.
            if(adView == null){
                adView = (UnifiedNativeAdView)LayoutInflater.from(activity).inflate(R.layout.admob_ad_app_install_300dp, null);
            }
            else if(adViewHolder != null){
                // A view holder is not expected with a supplied view
                throw null;
            }

            if(adView == null) return ;

            UnifiedNativeAd nativeAd = popAd() ;

            if(nativeAd != null)
            {
                ViewGroup vgTmp = (ViewGroup)adView.getParent();
                if(vgTmp != null)
                {
                    vgTmp.removeView(adView);
                }

                populateLargeAdView(nativeAd, adView, adViewHolder);

                adContainer.removeAllViews();
                adContainer.addView(adView);

                if(callback != null) callback.onLoaded();

                if(key != null && key.length() > 0)
                {
                    UnifiedNativeAd oldAd = nativeAds.put(key, nativeAd);
                    if (oldAd != null) oldAd.destroy();
                }
                if(adLoader == null) preloadNativeAds(activity, adId, requestCount);
            }
            else
            {
                com.google.android.gms.ads.AdLoader.Builder builder = new com.google.android.gms.ads.AdLoader.Builder(activity, adId);

                builder.forUnifiedNativeAd(new NativeAd300dpLoadedListener(this, adView, adContainer, callback, key));

                builder.withAdListener(new NativeAd300dpAdListener(this, callback));

                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();

                NativeAdOptions adOptions = new NativeAdOptions.Builder()
                        .setVideoOptions(videoOptions)
                        .setMediaAspectRatio(3)
                        .setRequestMultipleImages(true)
                        .setAdChoicesPlacement(1)
                        .build();

                builder.withNativeAdOptions(adOptions);

                AdLoader adLoader = builder.build() ;

                AdRequest.Builder adBuilder = new AdRequest.Builder();

                adLoader.loadAd(adBuilder.build() );

                if(this.adLoader == null) preloadNativeAds(activity, adId, requestCount);
            }
        }
    }
}
