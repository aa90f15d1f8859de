// Stand-in for androidx.fragment's FragmentActivity: a plain Activity (no fragments are used).
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
