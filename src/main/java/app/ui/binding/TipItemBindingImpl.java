/*
 * Binds one tip item. mapBindings fills five slots, the root at 0 and the four listed ids at 1 to
 * 4. The private constructor passes slots 1 to 4 to TipItemBinding and keeps slot 0 as rootLayout.
 * It then tags the root with this binding and keeps a dirty flag under this object's lock: the
 * constructor and invalidateAll set it, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TipItemBindingImpl extends TipItemBinding {

    /**
     * Ids take slots 1 to 4, with tv_title at 3 and tv_detail at 4. That is the reverse of the
     * base constructor's tvDetail, tvTitle order, so the super call passes bindings[4] before
     * bindings[3]. With the root at 0, there are 5 slots.
     */
    @Nullable
    public static final android.util.SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(com.draromex.digital.compass.R.id.iv_tip, 1);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.ll_content, 2);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tv_title, 3);
        VIEW_IDS.put(com.draromex.digital.compass.R.id.tv_detail, 4);
    }

    public long dirtyFlags = -1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TipItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private TipItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]);
        // Slot 0 must be a ConstraintLayout, or the cast throws ClassCastException.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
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
