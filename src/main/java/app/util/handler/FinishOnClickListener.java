/*
 * A dialog button listener that either finishes the host activity or does nothing, depending on a
 * flag fixed at construction.
 */
package app.util.handler;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final boolean finishOnClick;
    public final Context context;

    public FinishOnClickListener(boolean finishOnClick, Context context) {
        this.finishOnClick = finishOnClick;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intrinsics.checkNotNullParameter(context, "$context");
        // When the flag is true, context must be an Activity or the cast throws
        // ClassCastException. When the flag is false, context is never cast.
        if (finishOnClick) {
            ((Activity) context).finish();
        }
    }
}
