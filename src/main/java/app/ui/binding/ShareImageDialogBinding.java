/*
 * Binds the share image dialog. The public constructor maps the inflated tree into six slots with
 * VIEW_IDS. The private constructor hands slots 1 to 5 to the base in the base's parameter order
 * and keeps the root ConstraintLayout itself. Once built, the binding is tagged on the root and a
 * pass is pending. dirtyFlags is the only state, shared by invalidateAll, executeBindings and
 * hasPendingBindings under the binding's lock.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareImageDialogBinding extends ShareImageDialogBaseBinding {

    /**
     * Slots here follow the ids one by one and differ from the base constructor's parameter order.
     * The two are tied together only by the indexes in the private constructor.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        // Slot numbers must match the bindings indexes used in the private constructor. Slot 0 is
        // the root.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_exit, 1);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.imageView, 2);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.textView14, 3);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_view, 4);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.btn_save, 5);
    }

    /**
     * Stays -1 until the constructor sets it to 1; any nonzero value means a pass is pending.
     */
    public long dirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ShareImageDialogBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus five mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, VIEW_IDS));
    }

    private ShareImageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are not in slot order. Slot 5 (btn_save) goes to btnSave and slot 4 (btn_view)
        // to btnView. Both are TextViews, so a swapped index would compile.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[3]);
        // The root ConstraintLayout sits in slot 0 and is kept here, not in the base class.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding return this binding when given the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding dirty so the first rebind pass runs. hasPendingBindings reports true
        // until executeBindings clears it.
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
