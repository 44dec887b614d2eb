// Stand-in for the support library's AppCompatActivity, which no registry here serves: the
// activities get support-v4's FragmentActivity (and its support fragment manager) through it.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Adds nothing to FragmentActivity; the real one adds getSupportActionBar.
 */
public class AppCompatActivity extends FragmentActivity {
}
