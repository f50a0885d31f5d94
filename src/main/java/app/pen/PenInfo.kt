package app.pen

import kotlinx.serialization.Serializable

/**
 * APP side pen properties. Just holder.
 */
@Serializable
class PenInfo {

        // unique pen id
        var id = 0

        // color
        var color = android.graphics.Color.WHITE

        // width
        var width = 3f

        /** The width, as the shapes set it on the stroke they stand in for. */
        var strokeWidth: Float
            get() = width
            set(value) {
                width = value
            }

        // alpha
        var alpha = 255

        var rotate = 0

        var bottom = false

        var type = 0

        /**
         * Copies every field, keeping both holders' values identical afterwards; new fields must
         * be added here too.
         */
        fun copyFrom(info: PenInfo) {
            this.id = info.id
            this.color = info.color
            this.width = info.width
            this.alpha = info.alpha
            this.rotate = info.rotate
            this.bottom = info.bottom
            this.type = info.type
        }

}
