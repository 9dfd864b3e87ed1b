/*
 * Binds the theme chooser. mapBindings fills three slots from sViewsWithIds, and the private
 * constructor hands the tabs and pager to the base. It then keeps the root LinearLayout, tags the
 * root with this binding and requests the first pass. mDirtyFlags alone records whether a pass is
 * pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;
import com.draromex.digital.compass.R;
import com.google.android.material.tabs.TabLayout;

public class TabPagerBinding extends TabPagerBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0.
    sViewsWithIds.put(R.id.tab_layout, 1);
    sViewsWithIds.put(R.id.view_pager, 2);
  }

  /**
   * Is -1 at creation, 1 after construction or invalidateAll, and 0 after executeBindings.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public TabPagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots hold the root, the tabs and the pager.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }
  private TabPagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TabLayout) bindings[1]
      , (ViewPager2) bindings[2]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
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
