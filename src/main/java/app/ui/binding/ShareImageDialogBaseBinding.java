/*
 * Keeps the share dialog's exit button, save and view texts and image as final fields, set once by
 * the constructor from the views ShareImageDialogBinding maps.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the share image dialog layout for ShareImageDialogBinding.
 */
public abstract class ShareImageDialogBaseBinding extends ViewDataBinding {

    /**
     * Assigned in a static block rather than at its declaration, so it is not a constant
     * expression and is read at run time instead of being copied into other classes.
     */
    public static final int DEFAULT_VALUE;

    @NonNull
    public final ImageView btnExit;

    @NonNull
    public final TextView btnSave;

    @NonNull
    public final TextView btnView;

    @NonNull
    public final ImageView imageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Parameters are positional, and ShareImageDialogBinding passes views in exactly this order.
     * btnSave and btnView are both TextViews, so swapping them here compiles and binds the wrong
     * view.
     */
    public ShareImageDialogBaseBinding(Object localObject, View v, int vid,
                             ImageView btnExit, TextView btnSave, TextView btnView, ImageView imageView
            , TextView textView14) {
        super(localObject, v,vid);
        this.btnExit = btnExit;
        this.btnSave = btnSave;
        this.btnView = btnView;
        this.imageView = imageView;
    }

}
