/*
 * Binds the update dialog. mapBindings fills five slots from sViewsWithIds, and the private
 * constructor passes slots 1 to 4 to the base in order. It then keeps the root LinearLayout, tags
 * the root with this binding and requests the first pass. mDirtyFlags, under the binding's lock,
 * tells hasPendingBindings whether a pass is still due.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.draromex.digital.compass.R;

public class UpdateDialogBinding extends UpdateDialogBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0.
    sViewsWithIds.put(R.id.tv_update_title, 1);
    sViewsWithIds.put(R.id.tv_update_content, 2);
    sViewsWithIds.put(R.id.tv_later, 3);
    sViewsWithIds.put(R.id.tv_update, 4);
  }

  /**
   * Is -1 at creation, 1 after construction or invalidateAll, and 0 once executeBindings runs.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public UpdateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots hold the root and the four text ids; the count must stay above the highest slot,
    // 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private UpdateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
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
