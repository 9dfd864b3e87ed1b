/*
 * Base binding for a theme list item; its constructor accepts the item's ImageView and passes the
 * root and component to ViewDataBinding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ThemeItemBinding extends ViewDataBinding {



    public ThemeItemBinding(Object localObject, View v, int vid,
                             ImageView imgTheme) {
        super(localObject, v,vid);
    }

}
