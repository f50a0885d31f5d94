package m

import android.content.Context
import android.widget.EditText

/** The edit text that AndroidEditText extends: a plain Android EditText. */
open class f_2(context: Context) : EditText(context)
