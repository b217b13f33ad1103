/*
 * One vital sign sample: its time and the one value it carries; the other values are null.
 */
package unnamed;

import java.util.Date;

public final class VitalsSample {
    public final Date timestamp;
    public final Integer heartRate;
    public final Integer spo2;
    public final Integer hrv;
    public final Integer stress;

    public VitalsSample(Date timestamp, Integer heartRate, Integer spo2, Integer hrv, Integer stress) {
        this.timestamp = timestamp;
        this.heartRate = heartRate;
        this.spo2 = spo2;
        this.hrv = hrv;
        this.stress = stress;
    }
}
