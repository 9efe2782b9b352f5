// Stand-in for the support library's compat activity (AppCompatActivity): a plain Activity.
package android.support.v7.app;

import android.app.Activity;

public class d extends Activity {
}
