/*
 * Base binding for a tip item, exposing its image, title and detail views as final fields.
 * Arguments are positional: tvDetail comes before tvTitle, and TipItemBindingImpl passes slot 4
 * and then slot 3 to match.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class TipItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivTip;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTitle;




    public TipItemBinding(Object localObject, View v, int vid,
                           ImageView ivTip, LinearLayout llContent, TextView tvDetail, TextView tvTitle) {
        super(localObject, v,vid);
        this.ivTip = ivTip;
        this.tvDetail = tvDetail;
        this.tvTitle = tvTitle;
    }

}
