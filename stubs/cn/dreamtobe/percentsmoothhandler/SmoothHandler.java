// Stand-in for percentsmoothhandler's SmoothHandler (cn.dreamtobe.percentsmoothhandler, not served by any
// registry): moves its target's percent step by step on the main thread to the aimed value.
package cn.dreamtobe.percentsmoothhandler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.lang.ref.WeakReference;

public class SmoothHandler extends Handler {

    private static final int MSG_STEP = 1;
    private static final long FRAME_MILLIS = 16;
    private static final long DEFAULT_DURATION = 500;

    private final WeakReference<ISmoothTarget> targetReference;
    private float fromPercent;
    private float aimPercent;
    private long startTime;
    private long duration;
    private boolean settingPercent;

    public SmoothHandler(WeakReference<ISmoothTarget> targetReference) {
        super(Looper.getMainLooper());
        this.targetReference = targetReference;
    }

    /** The target's percent was set from outside: any smoothing under way stops there. */
    public void commitPercent(float percent) {
        if (!settingPercent) {
            removeMessages(MSG_STEP);
        }
    }

    public void loopSmooth(float percent) {
        loopSmooth(percent, DEFAULT_DURATION);
    }

    public void loopSmooth(float percent, long durationMillis) {
        ISmoothTarget target = targetReference.get();
        if (target == null) {
            return;
        }
        removeMessages(MSG_STEP);
        fromPercent = target.getPercent();
        aimPercent = percent;
        startTime = SystemClock.uptimeMillis();
        duration = Math.max(durationMillis, 1);
        sendEmptyMessage(MSG_STEP);
    }

    @Override
    public void handleMessage(Message msg) {
        ISmoothTarget target = targetReference.get();
        if (msg.what != MSG_STEP || target == null) {
            return;
        }
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
        settingPercent = true;
        target.setPercent(fromPercent + (aimPercent - fromPercent) * fraction);
        settingPercent = false;
        if (fraction < 1f) {
            sendEmptyMessageDelayed(MSG_STEP, FRAME_MILLIS);
        }
    }
}
