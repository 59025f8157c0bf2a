package androidx.activity;

/** The release build's merged runnable: its kind picks the task. */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;

    public f_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            // case 20: the gyroscope screen's refresh task (gyro helper)
            // case 21: after an acknowledged purchase, go on to the home screen (premium helper)
            default:
                break;
        }
    }
}
