/*
 * Stand-in for the Flutter engine's host activity (the host is not served by any registry):
 * the base class MainActivity extends.
 */
package unnamed;

import android.app.Activity;

public class BaseActivity extends Activity {
}
