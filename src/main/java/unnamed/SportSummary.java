/*
 * The summary of one recorded sport session as the ring reports it.
 */
package unnamed;

import java.util.Date;

public final class SportSummary {
    public final Date startTime;
    public final Date endTime;
    /**
     * Null only when the wire sport type is 0; rawSportType keeps the wire byte either way, so a
     * caller can tell "none" from a looked-up type.
     */
    public final RingSportType sportMode;
    public final int rawSportType;
    /**
     * This and the next three counters are long because SportReportParser reads them as unsigned
     * 32-bit values, which can pass Integer.MAX_VALUE; bytes FF FF FF FF give 4294967295.
     */
    public final long exerciseSeconds;
    public final long steps;
    public final long distanceMeters;
    /**
     * Tenths of a kilocalorie: a raw 1234 means 123.4 kcal.
     */
    public final long caloriesTenthsKcal;
    /**
     * Speed, pace, the cadences, the max and min paces and height are read as unsigned 16-bit
     * values, 0 to 65535, in the units the ring sends.
     */
    public final int speed;
    public final int pace;
    /**
     * Each heart rate comes from one unsigned byte, so 0 to 255.
     */
    public final int averageHeartRate;
    public final int maxHeartRate;
    public final int minHeartRate;
    public final int cadence;
    public final int maxCadence;
    public final int minCadence;
    public final int maxPace;
    public final int minPace;
    public final int height;
    /**
     * Read as an unsigned 32-bit value, hence long.
     */
    public final long barometricPressure;
    public final int viewType;

    public SportSummary(Date startTime, Date endTime, RingSportType sportMode, int rawSportType, long exerciseSeconds, long steps,
            long distanceMeters, long caloriesTenthsKcal, int speed, int pace, int averageHeartRate, int maxHeartRate, int minHeartRate,
            int cadence, int maxCadence, int minCadence, int maxPace, int minPace, int height, long barometricPressure, int viewType) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.sportMode = sportMode;
        this.rawSportType = rawSportType;
        this.exerciseSeconds = exerciseSeconds;
        this.steps = steps;
        this.distanceMeters = distanceMeters;
        this.caloriesTenthsKcal = caloriesTenthsKcal;
        this.speed = speed;
        this.pace = pace;
        this.averageHeartRate = averageHeartRate;
        this.maxHeartRate = maxHeartRate;
        this.minHeartRate = minHeartRate;
        this.cadence = cadence;
        this.maxCadence = maxCadence;
        this.minCadence = minCadence;
        this.maxPace = maxPace;
        this.minPace = minPace;
        this.height = height;
        this.barometricPressure = barometricPressure;
        this.viewType = viewType;
    }
}
