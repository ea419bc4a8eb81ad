package unnamed;

import android.support.v7.app.AppCompatActivity;

/**
 * AppCompat activity that hosts the tabbed screens.
 */
public class HostActivity extends AppCompatActivity {
}
