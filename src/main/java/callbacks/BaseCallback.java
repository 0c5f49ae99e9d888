package callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * One-second countdown run on the main thread. Message 1 starts it from elapsedTime; every tick adds
 * 1000 ms until durationMillis is reached, then isRunning is cleared and onFinish runs.
 */
public abstract class BaseCallback {
    public static final int MSG_TICK = 1;

    public long durationMillis = 3000L;
    public boolean isRunning;
    public long elapsedTime;

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what != MSG_TICK || !isRunning) {
                return;
            }
            onTick(elapsedTime);
            if (elapsedTime >= durationMillis) {
                isRunning = false;
                onFinish();
                return;
            }
            elapsedTime += 1000L;
            sendMessageDelayed(obtainMessage(MSG_TICK), 1000L);
        }
    };

    /** Called once a second with the time counted so far. */
    public void onTick(long elapsedMillis) {
    }

    /** Called when the countdown has run its full length. */
    public void onFinish() {
    }
}
