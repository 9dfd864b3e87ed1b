/*
 * Adds nothing but a forwarding constructor, so compass_fragment gets exactly the fields and
 * binding passes of ListBindingImpl.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of compass_fragment, whose root is its only view, a RecyclerView: bound as pointer_fragment's ListBindingImpl.
 */
public class RecyclerListBinding extends ListBindingImpl {

    public RecyclerListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
