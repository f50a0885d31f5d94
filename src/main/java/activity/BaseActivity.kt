package activity

import androidx.activity.ComponentActivity

/** The base of the app's own activities (CaptureActivity): a ComponentActivity, whose result launchers they register. */
open class BaseActivity : ComponentActivity()
