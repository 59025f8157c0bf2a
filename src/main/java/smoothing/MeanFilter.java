package smoothing;

import java.util.ArrayDeque;

/**
 * Moving mean over the last timeConstant seconds. Component 0 is an angle in degrees (0..360), so
 * it is averaged as a direction, which keeps 359 and 1 from averaging to 180.
 */
public class MeanFilter {
    public float timeConstant = 0.5f;

    private static final class Sample {
        final long timeNs;
        final float[] values;

        Sample(long timeNs, float[] values) {
            this.timeNs = timeNs;
            this.values = values;
        }
    }

    private final ArrayDeque<Sample> samples = new ArrayDeque<>();

    public float[] filter(float[] values) {
        long now = System.nanoTime();
        samples.addLast(new Sample(now, values.clone()));
        while (samples.size() > 1 && now - samples.peekFirst().timeNs > (long) (timeConstant * 1e9)) {
            samples.removeFirst();
        }
        float[] mean = new float[values.length];
        double sin = 0, cos = 0;
        for (Sample sample : samples) {
            sin += Math.sin(Math.toRadians(sample.values[0]));
            cos += Math.cos(Math.toRadians(sample.values[0]));
            for (int i = 1; i < mean.length; i++) {
                mean[i] += sample.values[i] / samples.size();
            }
        }
        mean[0] = (float) ((Math.toDegrees(Math.atan2(sin, cos)) + 360) % 360);
        return mean;
    }
}
