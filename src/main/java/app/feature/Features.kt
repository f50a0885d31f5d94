package app.feature

/** Whether the feature named [name] (its label, such as the stick card's) is on; all are in this build. */
fun isFeatureEnabled(name: String): Boolean = true
