package app.dom.sequence

import dom.DomElement
import nodes.WrappedNode
import app.xml.AndroidXmlElement
import app.xml.XmlNodeElement

/**
 * A sequence over the child nodes of an [XmlNodeElement]. Element children are wrapped as
 * [AndroidXmlElement], all other children as [WrappedNode].
 */
class ChildNodeSequence(private val sourceNode: XmlNodeElement) : Sequence<WrappedNode> {

    override fun iterator(): Iterator<WrappedNode> {
        // The sequence builder yields lazily, one child per step, and iterator() can be called
        // again to walk the children from the start.
        return iterator {
            with(sourceNode) {
                // length is read again on every step, so children added or removed while the
                // iteration is under way change how far it goes.
                for (index in 0 until childNodes.length) {
                    val childNode = childNodes.item(index)

                    // Element children become AndroidXmlElement. Every other node type is wrapped
                    // as a plain WrappedNode, and a null item throws NullPointerException.
                    yield(if (childNode is DomElement) AndroidXmlElement(childNode) else WrappedNode(childNode!!))
                }
            }
        }
    }
}
