/*
 * Declares the data-binding base for the compass error dialog. It holds the three non-null views,
 * and inflate builds a binding for the dialog layout through ViewDataBinding.inflateInternal.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draromex.digital.compass.R;

/**
 * Views of the compass error dialog: its icon, the "don't show again" box and the close button.
 */
public abstract class ErrorMessageBaseBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icCompassError;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView closeButton;

  public ErrorMessageBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icCompassError, CheckBox checkBox, TextView closeButton) {
    // The count passed on is the number of observed fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.icCompassError = icCompassError;
    this.checkBox = checkBox;
    this.closeButton = closeButton;
  }

  @NonNull
  public static ErrorMessageBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToParent false, the caller gets an unattached root and adds it
    // itself.
    return inflateInternal(inflater, R.layout.dialog_compass_error, null, false, DataBindingUtil.getDefaultComponent());
  }
}
