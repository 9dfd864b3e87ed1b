/*
 * Renders one batch native ad when run from the main handler. It skips the work if the activity is
 * null or finishing. When no layout was passed it inflates one: the 300dp layout for type 2 and
 * the native layout for any other type. It then calls populateNativeAd. Any exception is printed
 * and logged to AppAnalytics under the activity's simple class name.
 */
package ads.nativead;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.NativeAd;

import ads.core.Action;
import app.analytics2.AppAnalytics;

public class NativeAdRenderTask implements Action {

    public final Activity activity;
    public final RelativeLayout layout;
    public final int layoutType;
    public final LinearLayout container;
    public final NativeAd ad;
    public final NativeAdManager instance;

    public NativeAdRenderTask(NativeAdManager instance, Activity activity, RelativeLayout layout, int layoutType, LinearLayout container, NativeAd ad) {
        this.instance = instance;
        this.activity = activity;
        this.layout = layout;
        this.layoutType = layoutType;
        this.container = container;
        this.ad = ad;
    }

    @Override
    public void execute() {
        Activity activity = this.activity;
        // A finishing activity gets no views, because the message may run after the screen has
        // started to close.
        if (activity != null && !activity.isFinishing()) {
            LayoutInflater inflater = LayoutInflater.from(this.activity);
            RelativeLayout layout = this.layout;
            // Type 2 is the only value that picks the 300dp layout. Every other type, including 0
            // and negative values, uses the native layout.
            if (this.layoutType == 2) {
                if (this.layout == null) {
                    // Inflated with attachToRoot false, so populateNativeAd is what places the
                    // layout in the container.
                    layout = (RelativeLayout) inflater.inflate(LayoutIds.facebook_advanced_layout_300dp, this.container, false);
                }
                try {
                    NativeAdManager.populateNativeAd(this.instance, this.activity, this.ad, this.layoutType, layout, this.container);
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity currentActivity = this.activity;
                    // Activity was checked non-null above, so the class name is the tag logged
                    // here.
                    AppAnalytics.logError((currentActivity != null) ? currentActivity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            }
            else {
                if (this.layout == null) {
                    layout = (RelativeLayout) inflater.inflate(LayoutIds.facebook_advanced_layout_native, this.container, false);
                }
                try {
                    NativeAdManager.populateNativeAd(this.instance, this.activity, this.ad, this.layoutType, layout, this.container);
                } catch (Exception e) {
                    e.printStackTrace();
                    Activity currentActivity = this.activity;
                    AppAnalytics.logError((currentActivity != null) ? currentActivity.getClass().getSimpleName() : "Activity: ", e.getMessage());
                }
            }
        }
    }

}
