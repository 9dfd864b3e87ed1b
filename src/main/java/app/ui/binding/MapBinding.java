/*
 * Holds typed references to the map screen's views for the code that drives that screen. The
 * constructor receives the mapped views in a fixed order and assigns its final fields from those
 * arguments, several of them under new names. Subclasses must pass the views in exactly this
 * order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MapBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout animPhoto;

    @NonNull
    public final RelativeLayout btnLocal;

    /**
     * Assigned from the constructor's clickable argument.
     */
    @NonNull
    public final LinearLayout clickableLayout;

    @NonNull
    public final ImageView clockFace;

    /**
     * Assigned from the flRootFull argument.
     */
    @NonNull
    public final FrameLayout rootFrame;

    @NonNull
    public final ImageView icBtnCamera;

    @NonNull
    public final ImageView icBtnCompass;

    @NonNull
    public final ImageView icBtnKey;

    @NonNull
    public final ImageView icBtnMap;

    @NonNull
    public final ImageView icLocationMain;

    @NonNull
    public final ImageView icStandingPosition;

    @NonNull
    public final ImageView icZoom;

    @NonNull
    public final ImageView icZoomOut;

    @NonNull
    public final ImageView imgBannerToolbar;
    /**
     * Assigned from the imgCaptureMapScreen argument.
     */
    @NonNull
    public final ImageView snapshotView;
    /**
     * Assigned from the rootLayout argument; MapBindingImpl fills it from slot 0, the layout root.
     */
    @NonNull
    public final ConstraintLayout layoutMap;
    @NonNull
    public final LinearLayout llAdsMap;
    /**
     * Assigned from the map_a argument.
     */
    @NonNull
    public final LinearLayout mapFrame;

    @NonNull
    public final ImageView needle;

    /** The compass over the map (clock face and needle), shown and hidden as a whole. */
    @NonNull
    public final RelativeLayout clCompass;

    /**
     * Assigned from the tvLabel argument.
     */
    @NonNull
    public final TextView tvHeading;

    /**
     * Assigned from the tvLabelName argument.
     */
    @NonNull
    public final TextView tvDirectionName;

    @NonNull
    public final TextView txtCountry;




    /**
     * Parameters are positional, and many share a type, such as the ImageView run from icBtnCamera
     * to imgCaptureMapScreen. A caller that swaps two of them still compiles but binds the wrong
     * view to the field.
     */
    public MapBinding(Object localObject, View v, int vid,
                            RelativeLayout Toolbar, LinearLayout animPhoto, RelativeLayout btnLocal
            , LinearLayout clickable, ImageView clockFace, ConstraintLayout constraintLayout3, FrameLayout flRootFull, ImageView icBtnCamera
            , ImageView icBtnCompass, ImageView icBtnKey, ImageView icBtnMap
            , ImageView icLocationMain, ImageView icStandingPosition, ImageView icZoom, ImageView icZoomOut, ImageView imgBannerToolbar, ImageView imgCaptureMapScreen
            , ConstraintLayout rootLayout, LinearLayout llAdsMap, LinearLayout map_a, ImageView needle, RelativeLayout relativeLayout
            , ImageView test, TextView tvLabel, TextView tvLabelName, TextView txtCountry) {
        super(localObject, v,vid);
        this.animPhoto = animPhoto;
        this.btnLocal = btnLocal;
        this.clickableLayout = clickable;
        this.clockFace = clockFace;
        this.rootFrame = flRootFull;
        this.icBtnCamera = icBtnCamera;
        this.icBtnCompass = icBtnCompass;
        this.icBtnKey = icBtnKey;
        this.icBtnMap = icBtnMap;
        this.icLocationMain = icLocationMain;
        this.icStandingPosition = icStandingPosition;
        this.icZoom = icZoom;
        this.icZoomOut = icZoomOut;
        this.imgBannerToolbar = imgBannerToolbar;
        this.snapshotView = imgCaptureMapScreen;
        this.layoutMap = rootLayout;
        this.llAdsMap = llAdsMap;
        this.mapFrame = map_a;
        this.needle = needle;
        this.clCompass = relativeLayout;
        this.tvHeading = tvLabel;
        this.tvDirectionName = tvLabelName;
        this.txtCountry = txtCountry;
    }

}
