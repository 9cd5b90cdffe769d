/*
 * Runs a countdown on a background thread and reports it to a listener, with each tick and the end
 * posted through the button. startThread needs a listener and a positive timeCount: it records a
 * new runnable as currentTimer, calls timerStart, then starts a thread that posts timerCount every
 * sleepTime milliseconds and finally timerEnd. The volatile stopThread flag and currentTimer are
 * shared by the calling thread and the worker, so stopping, detaching or a newer start ends an
 * older loop.
 */
package com.altavik.basecommon.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.view.View;

/**
 * 计时点击按钮
 */
public class TimerButton extends AppCompatButton implements View.OnClickListener{

    /**
     * With these defaults the listener gets timerCount 3, 2, 1 about a second apart, then
     * timerEnd.
     */
    private static final int DEFAULT_TIME_COUNT = 3;
    private static final int DEFAULT_SLEEP_TIME = 1000;

    /** 监听器 */
    private TimerListener timerListener;
    /** 倒计时总时长 */
    private int timeCount = DEFAULT_TIME_COUNT;
    /** 倒计时递减时间 */
    private int sleepTime = DEFAULT_SLEEP_TIME;
    /** 是否停止计时 */
    private volatile boolean stopThread = true;
    /** 当前计时任务 */
    private volatile TimerRunnable currentTimer;

    public TimerButton(Context context) {
        super(context);
    }

    public TimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getSleepTime() {
        return sleepTime;
    }

    public int getTimeCount() {
        return timeCount;
    }

    /**
     * Returns the stop flag, so true means no countdown is active or the running one has been told
     * to stop.
     */
    public boolean isThread() {
        return stopThread;
    }

    @Override
    public void onClick(View v) {
        timerListener.onTimerClick(v);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The worker sees the flag only after its current sleep. It then leaves its loop and stops
        // posting further ticks.
        this.stopThread = true;
    }

    public void setSleepTime(int sleepTime) {
        this.sleepTime = sleepTime;
    }

    public void setTimeCount(int timeCount) {
        this.timeCount = timeCount;
    }

    public void setTimerListener(TimerListener timerListener) {
        // Clicks reach onTimerClick only after a listener has been set here.
        this.setOnClickListener(this);
        this.timerListener = timerListener;
    }

    /**
     * 开启线程
     */
    public void startThread(){
        if(timerListener != null && timeCount > 0){
            this.stopThread = false;
            TimerRunnable runnable = new TimerRunnable(getRootView(),timeCount);
            // This is set before the thread starts, so an older runnable fails its currentTimer
            // check and exits without sending timerEnd.
            this.currentTimer = runnable;
            timerListener.timerStart(getRootView(),this.timeCount);
            new Thread(runnable).start();
        }
    }

    /**
     * 停止计时
     */
    public void stopThread(){
        // This takes effect at the loop's next check, up to one sleepTime later, and timerEnd
        // still follows.
        this.stopThread = true;
    }

    /**
     * 线程
     */
    private class TimerRunnable implements Runnable {

        private View v;
        private int count;

        public TimerRunnable(View v,int count) {
            this.v = v;
            this.count = count;
        }

        @Override
        public void run() {
            while(count > 0 && !stopThread && currentTimer == this){
                try {
                    if(timerListener != null){
                        final int tick = count;
                        TimerButton.this.post(new Runnable() {
                            @Override
                            public void run() {
                                // The count is captured when the tick is posted, so a late run
                                // still shows the value of the tick that posted it.
                                timerListener.timerCount(v,tick);
                            }
                        });
                    }
                    // sleepTime is read on every pass, so changing it mid-countdown changes the
                    // remaining ticks. An interrupt skips the decrement below, so that tick is
                    // repeated.
                    Thread.sleep(sleepTime);
                    count--;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // This runs both on a normal finish and after an early stop, so timerEnd always
            // follows a started countdown unless a newer start has replaced it.
            if(timerListener != null && currentTimer == this){
                TimerButton.this.post(new Runnable() {
                    @Override
                    public void run() {
                        timerListener.timerEnd(v);
                    }
                });
            }
        }
    }

    /**
     * timerStart runs on the thread that calls startThread. timerCount and timerEnd arrive through
     * post on the button.
     */
    public interface TimerListener{
        /** 开始倒计数 */
        public void timerStart(View v, int count);
        /** 计数 */
        public void timerCount(View v,int count);
        /** 点击按钮 */
        public void onTimerClick(View v);
        /** 倒计时结束 */
        public void timerEnd(View v);
    }

}
