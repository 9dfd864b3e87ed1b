package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.draromex.digital.compass.R;

/**
 * The four texts of the update dialog: later (first), update (second), the content (third) and the title (fourth).
 */
public abstract class QuadTextBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  public QuadTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fourthText, TextView thirdText, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthText = fourthText;
    this.thirdText = thirdText;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  @NonNull
  public static QuadTextBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateInternal(inflater, R.layout.dialog_check_update, null, false, DataBindingUtil.getDefaultComponent());
  }
}
