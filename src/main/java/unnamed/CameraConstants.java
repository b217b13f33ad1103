/*
 * Shared constant holding the 16:9 aspect ratio as an android.util.Rational.
 */
package unnamed;

import android.util.Rational;

public abstract class CameraConstants {

	public static final Rational ASPECT_RATIO_16_9 = new Rational(16, 9);

}
