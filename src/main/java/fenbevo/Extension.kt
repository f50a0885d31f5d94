package fenbevo

import kotlinx.serialization.Serializable

/** Read but not used by the import; its keys are skipped. */
@Serializable
class Extension
