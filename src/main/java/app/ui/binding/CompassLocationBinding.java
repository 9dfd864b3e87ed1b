/*
 * Binds the location screen layout. The static table gives each view id a slot, and mapBindings
 * fills a 17-slot array with the root in slot 0. The constructor hands the slots to
 * LayoutBaseBinding in its parameter order. The layout has no variables or observed fields, so the
 * dirty flag only tracks whether a requested rebind has run.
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

public class CompassLocationBinding extends LayoutBaseBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.constraintLayout, 1);
    sViewsWithIds.put(R.id.btn_back_Local, 2);
    sViewsWithIds.put(R.id.constraintLayout2, 3);
    sViewsWithIds.put(R.id.linearLayout3, 4);
    sViewsWithIds.put(R.id.txt_address, 5);
    sViewsWithIds.put(R.id.linearLayout4, 6);
    sViewsWithIds.put(R.id.txt_latitude, 7);
    sViewsWithIds.put(R.id.linearLayout7, 8);
    sViewsWithIds.put(R.id.txt_longitude, 9);
    sViewsWithIds.put(R.id.txt_magnetic, 10);
    sViewsWithIds.put(R.id.btn_copy, 11);
    sViewsWithIds.put(R.id.ic_copy, 12);
    sViewsWithIds.put(R.id.btn_copy_lat, 13);
    sViewsWithIds.put(R.id.btn_share, 14);
    sViewsWithIds.put(R.id.ic_share, 15);
    sViewsWithIds.put(R.id.ll_ads_info, 16);
  }

  public long mDirtyFlags = -1L;

  @NonNull
  public final ConstraintLayout mboundView0;

  public CompassLocationBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 17 is one slot for the root plus the sixteen mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }
  private CompassLocationBinding(DataBindingComponent bindingComponent,
      View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[2]
      , (LinearLayout) bindings[11]
      , (LinearLayout) bindings[13]
      , (LinearLayout) bindings[14]
      , (ConstraintLayout) bindings[1]
      , (ConstraintLayout) bindings[3]
      , (ImageView) bindings[12]
      , (ImageView) bindings[15]
      , (LinearLayout) bindings[4]
      , (LinearLayout) bindings[6]
      , (LinearLayout) bindings[8]
      , (LinearLayout) bindings[16]
      , (TextView) bindings[5]
      , (TextView) bindings[7]
      , (TextView) bindings[9]
      , (TextView) bindings[10]
      );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    // Setting the flag to 1 marks a rebind as pending. requestRebind schedules the pass that ends
    // in executeBindings setting it back to 0.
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
        // Any nonzero flag, including the initial -1, counts as pending.
        if (mDirtyFlags != 0) {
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
      // Returns true for any id and stores nothing.
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
