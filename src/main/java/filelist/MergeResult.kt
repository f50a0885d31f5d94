package filelist

import kotlinx.serialization.Serializable

/**
 * Which of the three sync lists differ from the cloud's copy after a merge, and so must be
 * uploaded.
 */
@Serializable
data class MergeResult(var allDirty: Boolean, var recycleBinDirty: Boolean, var deletedDirty: Boolean) {
    /**
     * True when any of the three lists must be uploaded; false only when all three flags are
     * false.
     */
    fun isDirty(): Boolean = allDirty || recycleBinDirty || deletedDirty
}
