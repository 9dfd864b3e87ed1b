/*
 * Draws three dots that pulse in turn: each animator writes a scale into scales and invalidates,
 * and drawFrame paints every dot at its current scale.
 */
package app.loader.dots;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.loader.LoadingDrawable;

import java.util.ArrayList;

public class DotsLoadingDrawable extends LoadingDrawable
{

    /**
     * One scale per dot, in the same order as the animators; 1.0 draws a full-size dot.
     */
    public float scales[];

    public DotsLoadingDrawable()
    {
        scales = (new float[] {
            1.0F, 1.0F, 1.0F
        });
    }

    @Override
    public void drawFrame(Canvas canvas, Paint paint)
    {
        // The radius leaves room for two 4px gaps across three diameters, so the row spans the
        // smaller side: for 100x100, radius is (100-8)/6 ≈ 15.33, startX is 50-(30.67+4) ≈ 15.33,
        // and the dots center at 15.33, 50 and 84.67.
        float radius = ((float)Math.min(bounds.width(), bounds.height()) - 8F) / 6F;
        float centerX = bounds.width() / 2;
        float diameter = 2.0F * radius;
        float startX = centerX - (diameter + 4F);
        float centerY = bounds.height() / 2;
        // three dots in a row, 4px apart, each scaled by its own animator
        for (int i = 0; i < 3; i++)
        {
            canvas.save();
            float position = i;
            canvas.translate(diameter * position + startX + position * 4F, centerY);
            canvas.scale(scales[i], scales[i]);
            canvas.drawCircle(0.0F, 0.0F, radius, paint);
            canvas.restore();
        }
    }

    @Override
    public ArrayList<ValueAnimator> createAnimators()
    {
        ArrayList arraylist = new ArrayList();
        int delays[] = new int[3];
        delays[0] = 120;
        delays[1] = 240;
        delays[2] = 360;
        for (int i = 0; i < 3; i++)
        {
            final int index = i;
            ValueAnimator valueanimator = ValueAnimator.ofFloat(new float[] {
                1.0F, 0.3F, 1.0F
            });
            valueanimator.setDuration(750L);
            valueanimator.setRepeatCount(-1);
            // Start delays of 120, 240 and 360 ms offset the dots, so each endlessly repeating 750
            // ms cycle from 1.0 to 0.3 and back runs shifted from its neighbour.
            valueanimator.setStartDelay(delays[i]);
            ValueAnimator.AnimatorUpdateListener animatorupdatelistener = new ValueAnimator.AnimatorUpdateListener()
            {

                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    scales[index] = ((Float)animation.getAnimatedValue()).floatValue();
                    invalidateSelf();
                }
            };
            // The listener is only stored here; LoadingDrawable.start attaches it.
            listeners.put(valueanimator, animatorupdatelistener);
            arraylist.add(valueanimator);
        }

        return arraylist;
    }
}
