/*
 * Binds the exit dialog. The public constructor has mapBindings walk the inflated tree into a
 * five-slot array keyed by sViewsWithIds. The private constructor casts those slots into the base
 * fields, tags the root with this binding and schedules the first pass with requestRebind.
 * mDirtyFlags is the only state: invalidateAll sets it, executeBindings clears it and
 * hasPendingBindings reports it, always under the binding's own lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import com.draromex.digital.compass.R;

public class ExitAppDialogBinding extends ExitAppDialogBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The root takes slot 0.
    sViewsWithIds.put(R.id.img_exit, 1);
    sViewsWithIds.put(R.id.ll_ads, 2);
    sViewsWithIds.put(R.id.txtExit, 3);
    sViewsWithIds.put(R.id.txtCancel, 4);
  }

  /**
   * Starts at -1 and is set to 1 in the constructor; any nonzero value means a pass is still
   * pending.
   */
  public long mDirtyFlags = -1L;

  @NonNull
  public final LinearLayout mboundView0;

  public ExitAppDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The slot count must stay above the highest slot in sViewsWithIds, here 4, or the casts below
    // index past the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ExitAppDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[1]
      , (LinearLayout) bindings[2]
      , (TextView) bindings[3]
      , (TextView) bindings[4]
      );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Lets DataBindingUtil.getBinding find this binding from the root view.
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
