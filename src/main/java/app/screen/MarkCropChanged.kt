/*
 * Marks the crop state held in the given reference as changed.
 */
package app.screen

import com.dalneren.utils.view.CropImage2State
import kotlin.jvm.internal.Ref

fun MarkCropChanged(cropImage: Ref.ObjectRef<CropImage2State>) {
    cropImage.element.hasChanged = true
}
