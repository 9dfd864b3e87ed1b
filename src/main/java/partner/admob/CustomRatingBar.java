package partner.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import b.c.b.b.h.a.i0;

import app.res.ColorIds;

public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Drawable fill = getProgressDrawable();
        // With no progress drawable, the default look stays.
        if (fill != null) {

            fill.setTint(i0.M(getContext(), ColorIds.star_fill));

            // Set back after tinting so the bar uses the tinted drawable.
            setProgressDrawable(fill);
        }
    }
}
