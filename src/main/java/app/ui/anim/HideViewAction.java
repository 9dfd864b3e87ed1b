package app.ui.anim;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.draromex.digital.compass.R;
import com.draromex.digital.compass.base.BaseActivity;

import kotlin.jvm.internal.Intrinsics;

import ads.core.Action;

public final class HideViewAction implements Action {
    public final View view;
    public final BaseActivity activity;

    @Override
    public final void execute() {
        Intrinsics.checkNotNullParameter(view, "$view");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The view is hidden and slid out only if it is not already gone, so
        // repeated runs do not replay the animation.
        if (view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.slide_out_bottom));
        }

    }

    public HideViewAction(View view, BaseActivity activity) {
        this.view = view;
        this.activity = activity;
    }
}
