/*
 * One global, nullable slot for an activity-result callback; null when unset.
 */
package com.dalneren.utils.system

import android.content.Intent

var pickerOnActivityResult : ((Int, Int, Intent?) -> Unit)? = null
