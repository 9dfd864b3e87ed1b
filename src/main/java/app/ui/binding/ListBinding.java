/*
 * Base binding for a layout whose one named view is a RecyclerView; the subclass supplies that
 * view, and ViewDataBinding keeps the root and the component.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;




    public ListBinding(Object localObject, View v, int vid,
                          RecyclerView recyclerView) {
        super(localObject, v,vid);
        this.recyclerView = recyclerView;
    }

}
