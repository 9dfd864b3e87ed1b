package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.draromex.digital.compass.compass_utils.view.BalanceView;

/**
 * Fields for the main compass layout. The constructor also takes two RelativeLayouts,
 * constraintLayout1, linearLayout3 and textView2 to textView4 without storing them, so those views
 * are reachable only through the root.
 */
public abstract class CompassMainBaseBinding extends ViewDataBinding {
  @NonNull
  public final BalanceView balanceView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final ImageView imageView13;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  /**
   * The argument order must match the casts in the subclass. A swap between two parameters of the
   * same view type compiles fine but binds the wrong view, and a swap between different types
   * fails when cast. BalanceView comes first and textView8 last.
   */
  public CompassMainBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BalanceView balanceView, RelativeLayout relativeLayout1, LinearLayout linearLayout1,
      ImageView imageView1, LinearLayout linearLayout2, CheckBox checkBox, ImageView imageView2,
      ConstraintLayout constraintLayout1, FrameLayout frameLayout, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11,
      ImageView imageView12, ConstraintLayout constraintLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, TextView textView1, ImageView imageView13,
      RelativeLayout relativeLayout2, ConstraintLayout constraintLayout3, TextView textView2,
      TextView textView3, TextView textView4, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceView = balanceView;
    this.linearLayout1 = linearLayout1;
    this.imageView1 = imageView1;
    this.linearLayout2 = linearLayout2;
    this.checkBox = checkBox;
    this.imageView2 = imageView2;
    this.frameLayout = frameLayout;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.constraintLayout2 = constraintLayout2;
    this.linearLayout4 = linearLayout4;
    this.textView1 = textView1;
    this.imageView13 = imageView13;
    this.constraintLayout3 = constraintLayout3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
  }
}
