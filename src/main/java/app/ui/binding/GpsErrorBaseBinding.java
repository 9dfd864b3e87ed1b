/*
 * Holds the GPS dialog's three views as final fields, which the subclass constructor fills once in
 * positional order: icon, close, OK. Unlike the exit, map type and update dialog bases, it has no
 * inflate method of its own.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the GPS dialog: its icon, close and OK.
 */
public abstract class GpsErrorBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gpsIcon;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView okButton;

  public GpsErrorBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gpsIcon, TextView closeButton, TextView okButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpsIcon = gpsIcon;
    this.closeButton = closeButton;
    this.okButton = okButton;
  }
}
