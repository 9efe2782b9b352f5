// Stand-in for the support library's Fragment: a plain android.app.Fragment.
package android.support.v4.app;

import android.app.Fragment;

public class g extends Fragment {
}
