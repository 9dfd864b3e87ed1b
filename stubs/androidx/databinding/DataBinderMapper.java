// Stand-in for the androidx data-binding runtime (androidx.databinding:databinding-runtime), which
// no registry serves: the mapper from a layout id to its binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId);

    /** The mappers of the libraries whose layouts this one may also bind. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
