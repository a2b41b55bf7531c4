/*
 * Stand-in for the outside base activity of the app's screens, known here only by its shrunk name
 * f.l_2. Nothing that the screens call needs more than a plain Activity.
 */
package f;

import android.app.Activity;

public class l_2 extends Activity {
}
