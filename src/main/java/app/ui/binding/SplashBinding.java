/*
 * Base binding for the splash layout, exposing its one named view, the ImageView that the subclass
 * passes in; ViewDataBinding keeps the root and the component.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SplashBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imgSplash;




    public SplashBinding(Object localObject, View v, int vid,
                           ImageView imgSplash) {
        super(localObject, v,vid);
        this.imgSplash = imgSplash;
    }

}
