/*
 * Holds the tutorial's six views as final fields, set once by the subclass constructor in
 * positional order. Four TextViews come in a row, tvSkip, tvNextOne, tvNext and tvTry, so passing
 * them out of order still compiles and binds the wrong buttons.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import me.relex.circleindicator.CircleIndicator3;

/**
 * Views of the tutorial: the page pager, its indicator, and the skip, start (next one), next and try buttons.
 */
public abstract class TipBaseBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final CircleIndicator3 indicator;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvNextOne;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTry;

  public TipBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 viewPager, CircleIndicator3 indicator, TextView tvSkip, TextView tvNextOne, TextView tvNext, TextView tvTry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.indicator = indicator;
    this.tvSkip = tvSkip;
    this.tvNextOne = tvNextOne;
    this.tvNext = tvNext;
    this.tvTry = tvTry;
  }
}
