/*
 * On touch-up, reports the stored position to the adapter's click-template callback, so each
 * item's listener is bound to its own position.
 */
package app.ui.click;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ads.core.TouchListener;

public final class ClickListener implements TouchListener {
    public final TemplateAdapter adapter;
    public final int position;

    @Override
    public final void onTouchUp(View view, MotionEvent event) {
        // Throws if adapter is null before invoking.
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        adapter.getOnClickTemplate().invoke(position);
    }

    public ClickListener(TemplateAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
