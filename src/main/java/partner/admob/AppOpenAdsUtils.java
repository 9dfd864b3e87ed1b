/*
 * Keeps at most one app open ad loaded and shows it over the current activity when an observed
 * lifecycle reaches ON_START. Activity callbacks record the started or resumed activity and the
 * last stopped one, which decide where the ad is shown and whether an ad screen is already up. A
 * load sets appOpenAd and its load time through loadCallback. Showing needs that ad to be under
 * four hours old and at least intervalMinutes past the last show. Progress is reported to
 * adListener, and all state lives in public fields that the callbacks change.
 */
package partner.admob;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.res.task.TaskBase;

import java.util.Date;

/**
 * Prefetches App Open Ads.
 */
public class AppOpenAdsUtils implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

        public static AppOpenAdsUtils instance;
        public String adUnitId="";
        /**
         * Static, so one minimum gap between shows applies to every instance; the value 1 means
         * 60000 ms.
         */
        public static int intervalMinutes=1;
        public Application                    application      = null;
        public AppOpenAd                      appOpenAd        = null;
        public Activity                       currentActivity  = null;
        public Activity                       stoppedActivity  = null;
        public TaskBase adListener=null;

        public boolean isLoadingAd         = false;
        public boolean isShowingAd         = false;
        /**
         * When true, showAdIfAvailable neither shows the ad nor reports idle, and leaves the
         * loaded ad in place.
         */
        public boolean isShowSuppressed    = false;

        /**
         * Both are epoch milliseconds; showTimeMillis stays 0 until the first ad is shown, which
         * isIntervalElapsed treats as no wait.
         */
        public long    loadTimeMillis      = 0;
        public long    showTimeMillis      = 0;

        /**
         * Both outcomes clear isLoadingAd, so loadAd can issue another request; a failed load
         * leaves appOpenAd as it was.
         */
        public final AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                // Called when the ad is loaded.
                @Override
                public void onAppOpenAdLoaded(AppOpenAd ad) {

                    appOpenAd=ad;
                    loadTimeMillis=new Date().getTime();

                    isLoadingAd=false;

                    super.onAppOpenAdLoaded(ad);
                }

                // Called when an ad request failed.
                @Override
                public void onAppOpenAdFailedToLoad(LoadAdError loadAdError) {

                    isLoadingAd=false;

                    super.onAppOpenAdFailedToLoad(loadAdError);

                }};


        public static synchronized AppOpenAdsUtils getInstance(){
            if(instance==null){
                instance=new AppOpenAdsUtils();
            }
            return instance;
        }

        /**
         * Request an ad.
         */
        public void loadAd() {
            // Skips while a request is pending or a fresh ad is held, so repeated calls never
            // stack requests.
            if(isLoadingAd){
                return;
            }
            if(isAdValid()){
                return;
            }

            // Without an application no request is made and isLoadingAd stays false, so a later
            // call tries again.
            if(application!=null) {
                AdRequest request = new AdRequest.Builder().build();
                AppOpenAd.load(this.application, adUnitId /* Ad unit ID */, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
                isLoadingAd=true;
            }
        }

        /** Check if ad exists and can be shown. */
        public boolean isAdAvailable() {
            return isAdValid() && isIntervalElapsed();
        }

        /** Check if ad exists and was loaded less than four hours ago. */
        public final boolean isAdValid(){

            // Example: an ad loaded at 1000 ms stays valid until the clock reaches 14401000 ms.
            return (appOpenAd != null) && (new Date().getTime() - loadTimeMillis < 14400000L);
        }

        public final boolean isIntervalElapsed(){

            // Example with intervalMinutes = 1: after a show at 500000 ms, the next show is
            // allowed from 560000 ms.
            return ((showTimeMillis==0)||(new Date().getTime() - showTimeMillis >= intervalMinutes * 60000L));
        }

        /**
         * Shows the ad if one exists and can be shown.
         */
        public void showAdIfAvailable() {

            if((!isShowingAd)&&isAdAvailable()){
                if(!isShowSuppressed) {
                    // A class name containing either marker means another full-screen ad activity
                    // is on screen or has just stopped, so this ad is not shown over it.
                    boolean CURRENT_ACTIVITY_IS_AD = false, STOPPED_ACTIVITY_IS_AD = false;
                    if (currentActivity != null) {
                        CURRENT_ACTIVITY_IS_AD = (currentActivity.getLocalClassName().contains("AdActivity") || currentActivity
                                .getLocalClassName().contains("AudienceNetworkActivity"));
                    }
                    if (stoppedActivity != null) {
                        STOPPED_ACTIVITY_IS_AD = (stoppedActivity.getLocalClassName().contains("AdActivity") || stoppedActivity
                                .getLocalClassName().contains("AudienceNetworkActivity"));
                    }
                    if (!(CURRENT_ACTIVITY_IS_AD || STOPPED_ACTIVITY_IS_AD)) {
                        if (null != currentActivity) {
                            appOpenAd.show(
                                    currentActivity,
                                    new FullScreenContentCallback() {
                                        @Override
                                        public void onAdDismissedFullScreenContent() {
                                            super.onAdDismissedFullScreenContent();

                                            if(adListener!=null){
                                                adListener.onStart();
                                            }
                                            // Dropping the shown ad makes isAdValid false, so the
                                            // loadAd call below fetches a new one at once.
                                            appOpenAd = null;
                                            isShowingAd = false;
                                            loadAd();
                                        }

                                        @Override
                                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                                            super.onAdFailedToShowFullScreenContent(adError);
                                            isShowingAd = false;

                                            if(adListener!=null){
                                                adListener.onIdle();
                                            }

                                        }

                                        @Override
                                        public void onAdShowedFullScreenContent() {
                                            super.onAdShowedFullScreenContent();

                                            if(adListener!=null){
                                                adListener.onStop();
                                            }
                                            // Recording the show time here starts the gap that
                                            // isIntervalElapsed checks.
                                            showTimeMillis=new Date().getTime();
                                            isShowingAd = true;
                                        }
                                    });

                        }
                    }
                }

            } else{

                // Reached when the ad is missing, stale or too soon after the last show. Unless an
                // ad is on screen, the listener hears onIdle and a stale or missing ad is
                // reloaded, while a valid one waits out the interval.
                if(!isShowingAd){

                    if(adListener!=null){
                        adListener.onIdle();
                    }
                    if(!isAdValid()) {

                        //reload ad
                        loadAd();
                    }
                }
            }

        }

    // ------------------------------------------------------------------------
    // Activity Lifecycle methods
    @Override
    public void
    onActivityCreated(
            Activity activity,
            Bundle savedInstanceState)
    {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity  = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity  = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Kept so showAdIfAvailable can tell when the app is returning from an ad activity.
        stoppedActivity  = activity;
    }

    @Override
    public void onActivityPaused(Activity activity)
    {

    }

    @Override
    public void onActivitySaveInstanceState
            (Activity activity, Bundle outState)
    {
    }

    @Override
    public void onActivityDestroyed(Activity activity)
    {
        // Cleared whichever activity is destroyed, so showing waits until the next start or resume
        // sets it again.
        currentActivity  = null;
    }

        // ------------------------------------------------------------------------
        // Lifecycle events

        /**
         * Called on the ON_START lifecycle event.
         */
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
        // Runs on each ON_START, which the generated lifecycle adapter forwards here.
        this.showAdIfAvailable();
    }

}
