package app.ui.anim;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.draromex.digital.compass.R;
import com.draromex.digital.compass.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import ads.core.Action;

public final class ShowViewAction implements Action {
    public final View view;
    public final BaseActivity activity;

    @Override
    public final void execute() {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Both INVISIBLE and GONE views are shown and slid in, and an already
        // visible view is not animated again.
        if (view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_in_bottom));
        }

    }

    public ShowViewAction(View view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
