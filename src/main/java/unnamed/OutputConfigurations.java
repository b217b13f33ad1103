/*
 * Immutable value holding a camera session's output lists and maps plus an optional postview
 * output. equals, hashCode and toString cover all four fields, and only postviewOutput may be
 * null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class OutputConfigurations {
    public final ArrayList all;
    public final LinkedHashMap deferred;
    public final CameraOutput postviewOutput;
    public final LinkedHashMap outputSurfaceMap;

    public OutputConfigurations(ArrayList all, LinkedHashMap deferred, CameraOutput postviewOutput, LinkedHashMap outputSurfaceMap) {
        this.all = all;
        this.deferred = deferred;
        this.postviewOutput = postviewOutput;
        this.outputSurfaceMap = outputSurfaceMap;
    }

    @Override
    public final boolean equals(Object value) {
        if (this == value) {
            return true;
        }
        if (value instanceof OutputConfigurations) {
            OutputConfigurations outputConfigurations = (OutputConfigurations) value;
            // postviewOutput is compared through ObjectsUtil.equal because it is the one field
            // that can be null; the other fields are dereferenced directly.
            return this.all.equals(outputConfigurations.all) &&
                   this.deferred.equals(outputConfigurations.deferred) &&
                   ObjectsUtil.equal(this.postviewOutput, outputConfigurations.postviewOutput) &&
                   this.outputSurfaceMap.equals(outputConfigurations.outputSurfaceMap);
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields in declaration order with multiplier 31, using 0 for a null
        // postviewOutput. For example, hashes all=1, deferred=2, no postview and map=3 give
        // 1*31+2=33, then 33*31+0=1023, then 1023*31+3=31716.
        int hashCode = this.deferred.hashCode() + (this.all.hashCode() * 31);
        CameraOutput postviewOutput = this.postviewOutput;
        return this.outputSurfaceMap.hashCode() + (((hashCode * 31) + ((postviewOutput == null) ? 0 : postviewOutput.hashCode())) * 31);
    }

    public final String toString() {
        CameraOutput postviewOutput = this.postviewOutput;
        StringBuilder sb = new StringBuilder("OutputConfigurations(all=");
        sb.append(this.all);
        sb.append(", deferred=");
        sb.append(this.deferred);
        sb.append(", postviewOutput=");
        sb.append(postviewOutput);
        sb.append(", outputSurfaceMap=");
        sb.append(this.outputSurfaceMap);
        sb.append(")");
        return sb.toString();
    }
}
