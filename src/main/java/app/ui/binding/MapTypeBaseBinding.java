/*
 * Holds the map type dialog's seven views as final fields, each button layout paired with its
 * image, and inflates dialog_choose_map through the default binding component. The subclass passes
 * the views in the constructor's positional order. Because three LinearLayout and ImageView pairs
 * come in a row, a shifted argument still compiles.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draromex.digital.compass.R;

/**
 * Views of the map type dialog: the three type buttons with their images, and OK.
 */
public abstract class MapTypeBaseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout defaultButton;

  @NonNull
  public final ImageView imgDefault;

  @NonNull
  public final LinearLayout satelliteButton;

  @NonNull
  public final ImageView imgSatellite;

  @NonNull
  public final LinearLayout terrainButton;

  @NonNull
  public final ImageView imgTerrain;

  @NonNull
  public final TextView okButton;

  public MapTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout defaultButton, ImageView imgDefault, LinearLayout satelliteButton, ImageView imgSatellite, LinearLayout terrainButton, ImageView imgTerrain, TextView okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultButton = defaultButton;
    this.imgDefault = imgDefault;
    this.satelliteButton = satelliteButton;
    this.imgSatellite = imgSatellite;
    this.terrainButton = terrainButton;
    this.imgTerrain = imgTerrain;
    this.okButton = okButton;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout parameters are not
   * applied.
   */
  @NonNull
  public static MapTypeBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_choose_map, null, false, DataBindingUtil.getDefaultComponent());
  }
}
