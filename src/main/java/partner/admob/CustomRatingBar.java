/*
 * Rating bar whose stars take the star_fill color: at construction, the inflated progress
 * drawable, if any, is tinted and set back on the view.
 */
package partner.admob;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRatingBar;

import androidx.core.content.ContextCompat;

import app.res.ColorIds;

public class CustomRatingBar extends AppCompatRatingBar {

    public CustomRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        Drawable fill = getProgressDrawable();
        if (fill != null) {

            // Drawable.setTint needs API level 21 or higher.
            fill.setTint(ContextCompat.getColor(getContext(), ColorIds.star_fill));

            setProgressDrawable(fill);
        }
    }
}
