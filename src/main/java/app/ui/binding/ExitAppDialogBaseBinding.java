/*
 * Holds the exit dialog's four views as final fields, which the subclass constructor fills once.
 * The inflate method builds the dialog_exit_app layout through the default binding component.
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
 * Views of the exit dialog: the ad container, the image shown when no ad comes, exit and cancel.
 */
public abstract class ExitAppDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView exitImage;

  @NonNull
  public final LinearLayout llAds;

  @NonNull
  public final TextView exitText;

  @NonNull
  public final TextView cancelText;

  public ExitAppDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView exitImage, LinearLayout llAds, TextView exitText, TextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.exitImage = exitImage;
    this.llAds = llAds;
    this.exitText = exitText;
    this.cancelText = cancelText;
  }

  /**
   * Inflates with a null parent and without attaching, so the root's layout parameters from the
   * XML are not applied. The generic result is cast to this type, so the binding made for
   * dialog_exit_app must extend it.
   */
  @NonNull
  public static ExitAppDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_exit_app, null, false, DataBindingUtil.getDefaultComponent());
  }
}
