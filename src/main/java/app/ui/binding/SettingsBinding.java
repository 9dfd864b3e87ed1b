/*
 * Holds typed references to the settings screen's views, assigned by the constructor from
 * positional arguments. Subclasses must pass the views in exactly the declared order. Many
 * arguments share a type, so a swap still compiles but binds the wrong view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {

    /**
     * The first view parameter; SettingsBindingImpl fills it from slot 22, the btn_back_remove_ads
     * view.
     */
    @NonNull
    public final ImageView btnBackRemoveAds;

    @NonNull
    public final ImageView btnBackSetting;

    @NonNull
    public final LinearLayout btnFeedback;

    @NonNull
    public final LinearLayout btnRate;

    @NonNull
    public final RelativeLayout btnSettingLocation;

    @NonNull
    public final RelativeLayout btnSettingMagnetic;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final ImageView icRmAds;

    @NonNull
    public final ImageView icSettingFeedback;

    @NonNull
    public final ImageView icSettingRate;

    @NonNull
    public final ImageView icSettingShare;

    @NonNull
    public final ImageView icSettingShow;

    @NonNull
    public final ImageView icSettingUse;

    @NonNull
    public final ImageView imgBanner;

    @NonNull
    public final LinearLayout llAdsSetting;

    /**
     * Assigned from the constraintLayout3 argument, not from constraintLayout.
     */
    @NonNull
    public final ConstraintLayout removeAds;

    /**
     * SettingsBindingImpl fills this from slot 11, the sw_location view.
     */
    @NonNull
    public final Switch swLocation;

    /**
     * Filled from slot 8, the sw_magnetic view.
     */
    @NonNull
    public final Switch swMagnetic;

    @NonNull
    public final TextView txtTryNow;

    /**
     * Assigned from the version argument.
     */
    @NonNull
    public final TextView versionText;




    /**
     * The order must mirror the subclass call. SettingsBindingImpl passes bindings[21], the
     * remove_ads view, as constraintLayout3, which is stored as removeAds, while bindings[1] goes
     * to constraintLayout.
     */
    public SettingsBinding(Object localObject, View v, int vid,
                             ImageView btnBackRemoveAds, ImageView btnBackSetting, LinearLayout btnFeedback, LinearLayout btnRate
            , RelativeLayout btnSettingLocation, RelativeLayout btnSettingMagnetic, LinearLayout btnShare, ConstraintLayout constraintLayout, ImageView icRmAds
            , ImageView icSettingFeedback, ImageView icSettingRate, ImageView icSettingShare
            , ImageView icSettingShow, ImageView icSettingUse, ImageView imgBanner, LinearLayout llAdsSetting, ConstraintLayout constraintLayout3, Switch swLocation, Switch swMagnetic, TextView textView3, TextView textView4, TextView textView5, TextView tvAdvanced, TextView tvGarenal, TextView txtTryNow, TextView version) {
        super(localObject, v,vid);
        this.btnBackRemoveAds = btnBackRemoveAds;
        this.btnBackSetting = btnBackSetting;
        this.btnFeedback = btnFeedback;
        this.btnRate = btnRate;
        this.btnSettingLocation = btnSettingLocation;
        this.btnSettingMagnetic = btnSettingMagnetic;
        this.btnShare = btnShare;
        this.icRmAds = icRmAds;
        this.icSettingFeedback = icSettingFeedback;
        this.icSettingRate = icSettingRate;
        this.icSettingShare = icSettingShare;
        this.icSettingShow = icSettingShow;
        this.icSettingUse = icSettingUse;
        this.imgBanner = imgBanner;
        this.llAdsSetting = llAdsSetting;
        this.removeAds = constraintLayout3;
        this.swLocation = swLocation;
        this.swMagnetic = swMagnetic;
        this.txtTryNow = txtTryNow;
        this.versionText = version;
    }

}
