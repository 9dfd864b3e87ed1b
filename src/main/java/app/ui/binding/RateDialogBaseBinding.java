/*
 * Holds typed, final references to the rating dialog's three choice buttons and their icons, the
 * exit icon and the OK button, set once by the concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RateDialogBaseBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final ImageView exitIcon;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final ImageView sadIcon;

  @NonNull
  public final ImageView smileIcon;

  @NonNull
  public final LinearLayout heartButton;

  @NonNull
  public final LinearLayout sadButton;

  @NonNull
  public final LinearLayout smileButton;

  /**
   * The order is the heart, sad and smile buttons, the OK text, the exit icon, the heart, sad and
   * smile icons, then three TextViews. Each button and its icon share a position within their
   * group, so heartButton pairs with heartIcon.
   */
  public RateDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnIcRateHeart, LinearLayout btnIcRateSad, LinearLayout btnIcRateSmile,
      TextView btnOk, ImageView icExitRate, ImageView icRateHeart, ImageView icRateSad,
      ImageView icRateSmile, TextView textView10, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartButton = btnIcRateHeart;
    this.sadButton = btnIcRateSad;
    this.smileButton = btnIcRateSmile;
    this.okButton = btnOk;
    this.exitIcon = icExitRate;
    this.heartIcon = icRateHeart;
    this.sadIcon = icRateSad;
    this.smileIcon = icRateSmile;
  }
}
