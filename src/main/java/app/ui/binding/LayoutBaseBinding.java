/*
 * Holds typed, final references to the buttons, icons and text views of the location layout, set
 * once by a concrete binding's constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBackLocal;

  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnCopyLat;

  @NonNull
  public final LinearLayout btnShare;

  @NonNull
  public final ImageView icCopy;

  @NonNull
  public final ImageView icShare;

  @NonNull
  public final LinearLayout llAdsInfo;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView magneticText;

  /**
   * Arguments are positional, and several are renamed on the way in: backButton becomes
   * btnBackLocal and txtAddress becomes addressText. Swapping two same-typed arguments, such as
   * the latitude and longitude TextViews, compiles but binds each field to the other's view.
   */
  public LayoutBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, LinearLayout btnCopy, LinearLayout btnCopyLat, LinearLayout btnShare,
      ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, ImageView icCopy,
      ImageView icShare, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout7, LinearLayout llAdsInfo, TextView txtAddress,
      TextView txtLatitude, TextView txtLongitude, TextView txtMagnetic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBackLocal = backButton;
    this.btnCopy = btnCopy;
    this.btnCopyLat = btnCopyLat;
    this.btnShare = btnShare;
    this.icCopy = icCopy;
    this.icShare = icShare;
    this.llAdsInfo = llAdsInfo;
    // The four text fields take txtAddress, txtLatitude, txtLongitude and txtMagnetic in that
    // order.
    this.addressText = txtAddress;
    this.latitudeText = txtLatitude;
    this.longitudeText = txtLongitude;
    this.magneticText = txtMagnetic;
  }
}
