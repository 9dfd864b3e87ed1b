package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ads.core.handler.NetworkUtils;
import ads.core.handler.TouchState;
import app.shared.data.local.store.prefs.AppPrefs;
import b.c.b.b.h.a.i0;

@RunWith(RobolectricTestRunner.class)
public class MessageFormatterTest {

    @Test
    public void settingsFacadeAndHelperShareOneStore() {
        i0.f = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
        AppPrefs.putBoolean("SW_MAGNETIC", false);
        assertFalse(i0.K("SW_MAGNETIC", true));
        i0.y0("CACHE_NAVIGATE_APP", "{}");
        assertEquals("{}", AppPrefs.getString("CACHE_NAVIGATE_APP", ""));
    }

    @Test
    public void attachedLayoutReportsATapButNotADragOut() {
        LinearLayout button = new LinearLayout(RuntimeEnvironment.getApplication());
        button.layout(0, 0, 100, 50);
        List<Integer> taps = new ArrayList<>();
        NetworkUtils helper = NetworkUtils.getInstance();
        MessageFormatter.attachTouchToLayout(helper,
                new TouchState(helper, button, (view, event) -> taps.add(event.getAction())), button);

        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        assertEquals(0.7f, button.getAlpha(), 0f);
        touch(button, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(1, taps.size());
        assertEquals(1.0f, button.getAlpha(), 0f);

        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_MOVE, 300, 300);
        touch(button, MotionEvent.ACTION_UP, 300, 300);
        assertEquals(1, taps.size());
    }

    private static void touch(LinearLayout view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }
}
