package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class InternetDialogBaseBinding extends ViewDataBinding {
  public static final int noFlags = 0;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final ImageView icInternet;

  /**
   * tvMessage is accepted but not stored, so the message view has no field on this class.
   */
  public InternetDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnClose, ImageView icInternet, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.icInternet = icInternet;
  }
}
