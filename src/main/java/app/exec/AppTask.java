package app.exec;

/** A task posted to a handler: its kind picks the task. */
public final class AppTask implements Runnable {
    public final int kind;
    public final Object target;

    public AppTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 20: {
                // The gyroscope screen's refresh: hands the current angles to a running CSV logger
                // and re-posts itself every 100 ms until onPause clears the handler.
                com.ixvinor.bubblelevel.leveltool.GyroscopeActivity gyro =
                        (com.ixvinor.bubblelevel.leveltool.GyroscopeActivity) this.target;
                logging.CsvLogger logger = gyro.getCsvLogger();
                if (logger != null && logger.isStarted) {
                    logger.setOrientation(gyro.orientation);
                }
                gyro.getHandler().postDelayed(this, 100);
                break;
            }
            case 21: {
                // After an acknowledged purchase, go on to the home screen; every screen re-reads the premium flag.
                android.app.Activity act = (android.app.Activity) this.target;
                android.content.Intent intent = new android.content.Intent(act, com.ixvinor.bubblelevel.leveltool.MainActivity.class);
                intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK | android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK);
                act.startActivity(intent);
                act.finish();
                break;
            }
            default:
                break;
        }
    }
}
