/*
 * Holds the update dialog's four TextViews as final fields, set once by the subclass constructor
 * in title, content, later, update order. Its inflate method builds dialog_check_update through
 * the default binding component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draromex.digital.compass.R;

/**
 * The four texts of the update dialog: its title, its content, and the later and update buttons.
 */
public abstract class UpdateDialogBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvUpdateTitle;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvLater;

  @NonNull
  public final TextView tvUpdate;

  public UpdateDialogBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvUpdateTitle, TextView tvUpdateContent, TextView tvLater, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUpdateTitle = tvUpdateTitle;
    this.tvUpdateContent = tvUpdateContent;
    this.tvLater = tvLater;
    this.tvUpdate = tvUpdate;
  }

  /**
   * Inflates with a null parent and no attaching, so the root's XML layout parameters are ignored.
   * The generic result is cast to this type, so the binding made for that layout must extend it.
   */
  @NonNull
  public static UpdateDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_check_update, null, false, DataBindingUtil.getDefaultComponent());
  }
}
