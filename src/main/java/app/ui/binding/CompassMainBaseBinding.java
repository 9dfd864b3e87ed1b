/*
 * Holds typed, final references to the views of the main compass layout, for a concrete binding to
 * fill in. The constructor is positional, so a subclass must pass the views in exactly this
 * parameter order. The parameter names do not match the field names, so the assignments below are
 * the only record of which argument lands in which field.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draromex.digital.compass.compass_utils.view.BalanceView;

public abstract class CompassMainBaseBinding extends ViewDataBinding {
  @NonNull
  public final BalanceView compassView;

  @NonNull
  public final LinearLayout animPhoto;

  @NonNull
  public final ImageView btnBackRemoveAds;

  @NonNull
  public final LinearLayout btnLocal;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView clockFace;

  @NonNull
  public final FrameLayout frameLayout;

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
  public final ImageView icRmAds;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBannerToolbar;

  @NonNull
  public final ImageView imgPro;

  @NonNull
  public final ImageView imgSetting;

  @NonNull
  public final ConstraintLayout layoutMap;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView needle;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  /**
   * Reordering or inserting a parameter shifts every later argument into the wrong field.
   * Same-typed neighbours such as the run of ImageViews still compile, so such a mistake shows
   * only at runtime.
   */
  public CompassMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BalanceView balanceView, RelativeLayout relativeLayout1, LinearLayout linearLayout1,
      ImageView imageView1, LinearLayout linearLayout2, CheckBox checkBox, ImageView imageView2,
      ConstraintLayout constraintLayout1, FrameLayout frameLayout, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, ConstraintLayout constraintLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, TextView textView1, ImageView imageView13,
      RelativeLayout relativeLayout2, ConstraintLayout constraintLayout3, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    // compassView is typed as BalanceView, so the view passed first must be that class or a
    // subclass of it.
    this.compassView = balanceView;
    // Of the LinearLayout arguments, linearLayout1 becomes animPhoto, linearLayout2 becomes
    // btnLocal and linearLayout4 becomes llAds.
    this.animPhoto = linearLayout1;
    this.btnBackRemoveAds = imageView1;
    this.btnLocal = linearLayout2;
    this.checkBox = checkBox;
    this.clockFace = imageView2;
    this.frameLayout = frameLayout;
    this.icBtnCamera = imageView3;
    this.icBtnCompass = imageView4;
    this.icBtnKey = imageView5;
    this.icBtnMap = imageView6;
    this.icLocationMain = imageView7;
    this.icRmAds = imageView8;
    this.imgBackground = imageView9;
    this.imgBannerToolbar = imageView10;
    this.imgPro = imageView11;
    this.imgSetting = imageView12;
    // Of the ConstraintLayout arguments, constraintLayout2 becomes layoutMap and constraintLayout3
    // becomes footerLayout.
    this.layoutMap = constraintLayout2;
    this.llAds = linearLayout4;
    this.titleText = textView1;
    this.needle = imageView13;
    this.footerLayout = constraintLayout3;
    // These four fields take textView5 through textView8, while textView1 went to titleText above.
    this.subtitleText = textView5;
    this.detailText = textView6;
    this.labelText = textView7;
    this.valueText = textView8;
  }
}
