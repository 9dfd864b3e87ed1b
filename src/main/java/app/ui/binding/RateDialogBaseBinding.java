package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The three TextViews passed to the constructor are not stored. Only the rate buttons, icons and
 * OK button have fields.
 */
public abstract class RateDialogBaseBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final ImageView icExitRate;

  @NonNull
  public final ImageView icRateHeart;

  @NonNull
  public final ImageView icRateSad;

  @NonNull
  public final ImageView icRateSmile;

  @NonNull
  public final LinearLayout btnIcRateHeart;

  @NonNull
  public final LinearLayout btnIcRateSad;

  @NonNull
  public final LinearLayout btnIcRateSmile;

  /**
   * Parameter order is the heart, sad and smile containers, then OK, the exit icon and the three
   * rate icons. Subclasses must pass array entries in this order.
   */
  public RateDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnIcRateHeart, LinearLayout btnIcRateSad, LinearLayout btnIcRateSmile,
      TextView btnOk, ImageView icExitRate, ImageView icRateHeart, ImageView icRateSad,
      ImageView icRateSmile, TextView textView10, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIcRateHeart = btnIcRateHeart;
    this.btnIcRateSad = btnIcRateSad;
    this.btnIcRateSmile = btnIcRateSmile;
    this.btnOk = btnOk;
    this.icExitRate = icExitRate;
    this.icRateHeart = icRateHeart;
    this.icRateSad = icRateSad;
    this.icRateSmile = icRateSmile;
  }
}
