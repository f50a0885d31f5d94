package app.mindmap.ui

import app.pen.StrokePoint
import com.dalneren.utils.PointF
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** Writes the stroke points of a CardTable as the points they are (x and y); their bounds are not kept. */
object StrokePointSerializer : KSerializer<StrokePoint> {
    /**
     * Uses PointF's descriptor, so a stroke point is stored exactly like a PointF.
     */
    override val descriptor: SerialDescriptor = PointF.serializer().descriptor

    override fun serialize(encoder: Encoder, value: StrokePoint) =
        encoder.encodeSerializableValue(PointF.serializer(), value)

    override fun deserialize(decoder: Decoder): StrokePoint =
        decoder.decodeSerializableValue(PointF.serializer()).let { StrokePoint(it.x, it.y) }
}
