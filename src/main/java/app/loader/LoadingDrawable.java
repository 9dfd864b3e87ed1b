/*
 * Base for animated loading drawables: subclasses build the animators and draw each frame with the
 * shared paint. start creates the animator list once through createAnimators, attaches each
 * animator's listener from the map and starts every animator; stop strips the listeners and ends
 * the animators, so a later start reattaches them and reruns the same list.
 */
package app.loader;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public abstract class LoadingDrawable extends Drawable implements Animatable
{

    public Paint paint;
    public int alpha;
    public ArrayList<ValueAnimator> animators;
    public boolean started;
    /**
     * Filled by subclasses in createAnimators; start adds each listener from here because stop
     * removes all of them from the animators.
     */
    public HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> listeners;
    /**
     * A zero-sized shared rect until the first bounds change replaces it with a copy.
     */
    public Rect bounds;

    public static final Rect emptyBounds = new Rect();

    public LoadingDrawable()
    {
        listeners = new HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener>();
        alpha = 255;
        bounds = emptyBounds;

        paint = new Paint();
        // -1 is opaque white as an ARGB int.
        paint.setColor(-1);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    @Override
    public void draw(Canvas canvas)
    {
        drawFrame(canvas, paint);
    }

    @Override
    public int getAlpha()
    {
        return alpha;
    }

    @Override
    public boolean isRunning()
    {
        // Only the first animator's state is reported; false before start or with an empty list.
        if (animators == null)
            return false;
        Iterator iterator = animators.iterator();
        boolean flag = false;
        if (iterator.hasNext())
        {
            flag = ((ValueAnimator)iterator.next()).isRunning();
        }

        return flag;
    }

    @Override
    public void onBoundsChange(Rect rect)
    {
        super.onBoundsChange(rect);
        bounds = new Rect(rect.left, rect.top, rect.right, rect.bottom);
    }

    @Override
    public void setAlpha(int i)
    {
        alpha = i;
    }

    @Override
    public void setColorFilter(ColorFilter colorfilter)
    {
    }

    @Override
    public void start()
    {
        // createAnimators runs on the first start only; later calls reuse the same list.
        if (!started)
        {
            animators = createAnimators();
            started = true;
        }
        if (animators == null)
            return;
        // The first animator's isStarted state stands for all of them: if it has started, nothing
        // is restarted.
        boolean flag = animators.iterator().hasNext();
        boolean flag1 = false;
        if (flag)
        {
            flag1 = ((ValueAnimator)animators.iterator().next()).isStarted();
        }
        if (!flag1)
        {
            for (int i = 0; i < animators.size(); i++)
            {
                ValueAnimator valueanimator = (ValueAnimator)animators.get(i);
                // Animators without a map entry start with no listener.
                ValueAnimator.AnimatorUpdateListener animatorupdatelistener = (ValueAnimator.AnimatorUpdateListener)listeners.get(valueanimator);
                if (animatorupdatelistener != null)
                {
                    valueanimator.addUpdateListener(animatorupdatelistener);
                }
                valueanimator.start();
            }
            invalidateSelf();
        }
    }

    @Override
    public void stop()
    {
        if (animators == null)
            return;
        Iterator iterator = animators.iterator();
        do
        {
            if (!iterator.hasNext())
                break;
            ValueAnimator valueanimator = (ValueAnimator)iterator.next();
            if (valueanimator != null && valueanimator.isStarted())
            {
                // Listeners are removed first so the jump to the end value from end() reaches no
                // subclass.
                valueanimator.removeAllUpdateListeners();
                valueanimator.end();
            }
        } while (true);
    }

    public int getOpacity()
    {
        // -3 equals PixelFormat.TRANSLUCENT: only the dots are painted, over a transparent area.
        return -3;
    }

    public abstract void drawFrame(Canvas canvas, Paint paint);
    public abstract ArrayList<ValueAnimator> createAnimators();
}
