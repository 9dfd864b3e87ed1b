/*
 * Binds the tutorial screen. mapBindings fills seven slots from sViewsWithIds, and the private
 * constructor casts slots 1 to 6 into the base fields. It then keeps the root ConstraintLayout,
 * tags the root with this binding and schedules the first pass. Afterwards mDirtyFlags, read and
 * written under the binding's lock, is the only state the three overrides share.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.draromex.digital.compass.R;
import me.relex.circleindicator.CircleIndicator3;

public class TipBinding extends TipBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0.
    sViewsWithIds.put(R.id.view_pager, 1);
    sViewsWithIds.put(R.id.indicator, 2);
    // Slots 3 to 6 are the four TextViews and reach the base in that order, so each slot number
    // here must match its cast index below.
    sViewsWithIds.put(R.id.tv_skip, 3);
    sViewsWithIds.put(R.id.tv_next_one, 4);
    sViewsWithIds.put(R.id.tv_next, 5);
    sViewsWithIds.put(R.id.tv_try, 6);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public TipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots hold the root and the six ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private TipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ViewPager2) bindings[1]
      , (CircleIndicator3) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      , (TextView) bindings[5]
      , (TextView) bindings[6]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The layout binds no expressions, so a pass only clears the flag.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
