/*
 * The totals of a running sport session as the ring pushed them.
 */
package unnamed;

import java.util.Date;
import java.util.LinkedHashMap;

/**
 * time must not be null, because toPayload reads its epoch milliseconds.
 */
public final class SportLiveSample {
    public final Date time;
    public final int steps;
    public final int calories;
    public final int distanceMeters;

    public SportLiveSample(Date time, int steps, int calories, int distanceMeters) {
        this.time = time;
        this.steps = steps;
        this.calories = calories;
        this.distanceMeters = distanceMeters;
    }

    /**
     * Builds a LinkedHashMap so the keys keep the order they are put in: ts, steps, calories,
     * distanceMeters.
     */
    public final LinkedHashMap toPayload() {
        LinkedHashMap payload = new LinkedHashMap();
        // ts is milliseconds since the Unix epoch, taken from the Date.
        payload.put("ts", Long.valueOf(this.time.getTime()));
        payload.put("steps", Integer.valueOf(this.steps));
        payload.put("calories", Integer.valueOf(this.calories));
        payload.put("distanceMeters", Integer.valueOf(this.distanceMeters));
        return payload;
    }
}
