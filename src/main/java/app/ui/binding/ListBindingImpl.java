/*
 * Binds a layout whose root is itself the list. mapBindings collects one slot, the root, and it is
 * cast to RecyclerView, so any other root type throws ClassCastException. After tagging the root
 * with this binding, the object keeps only a dirty flag under its own lock: the constructor and
 * invalidateAll set it, and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.R;
import androidx.recyclerview.widget.RecyclerView;

public class ListBindingImpl extends ListBinding {

    public long dirtyFlags = -1;

    public ListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No id map is passed, so the single slot holds only the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[0]);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
