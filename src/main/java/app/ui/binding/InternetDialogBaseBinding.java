/*
 * Holds the close button and the internet icon of the internet dialog layout, set once through the
 * constructor by the concrete binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InternetDialogBaseBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView internetIcon;

  /**
   * Arguments come in the order close button, icon, message text.
   */
  public InternetDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView icInternet, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = btnClose;
    this.internetIcon = icInternet;
  }
}
