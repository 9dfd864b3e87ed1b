/*
 * Binds the rating dialog layout. The id table gives each view a slot from 1 to 11, and
 * mapBindings fills a 12-slot array with the root ConstraintLayout in slot 0. The private
 * constructor passes the slots in the base class's parameter order. There are no variables or
 * observed fields, so the dirty flag only records whether the requested rebind has run.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.draromex.digital.compass.R;

public class RateDialogBinding extends RateDialogBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots follow the order the ids are listed here, not the base parameter order. For example,
    // btn_ic_rate_heart is slot 6 and is passed first, as btnIcRateHeart.
    sViewsWithIds.put(R.id.ic_exit_rate, 1);
    sViewsWithIds.put(R.id.btn_ic_rate_sad, 2);
    sViewsWithIds.put(R.id.ic_rate_sad, 3);
    sViewsWithIds.put(R.id.btn_ic_rate_smile, 4);
    sViewsWithIds.put(R.id.ic_rate_smile, 5);
    sViewsWithIds.put(R.id.btn_ic_rate_heart, 6);
    sViewsWithIds.put(R.id.ic_rate_heart, 7);
    sViewsWithIds.put(R.id.textView9, 8);
    sViewsWithIds.put(R.id.textView10, 9);
    sViewsWithIds.put(R.id.textView8, 10);
    sViewsWithIds.put(R.id.btn_ok, 11);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public RateDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }
  private RateDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The three TextViews are passed by name, not by slot order: slot 9 feeds textView10, slot 10
    // feeds textView8 and slot 8 feeds textView9. Renumbering any of them means the cast list must
    // change too.
    super(bindingComponent, root, 0
      , (LinearLayout) bindings[6]
      , (LinearLayout) bindings[2]
      , (LinearLayout) bindings[4]
      , (TextView) bindings[11]
      , (ImageView) bindings[1]
      , (ImageView) bindings[7]
      , (ImageView) bindings[3]
      , (ImageView) bindings[5]
      , (TextView) bindings[9]
      , (TextView) bindings[10]
      , (TextView) bindings[8]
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
            // Any nonzero flag, including the initial -1, counts as pending.
            return true;
        }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
