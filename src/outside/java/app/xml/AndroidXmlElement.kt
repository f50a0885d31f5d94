/*
 * Adapts an element wrapper to XmlNodeElement, reading attributes by local name in the Android
 * resource namespace, plus the plain name attribute.
 */
package app.xml

import dom.ElementWrapper
import yb.p

class AndroidXmlElement(element: p) : ElementWrapper(element), XmlNodeElement {
  override fun getAndroidAttribute(name: String): String {
    return element.getAttributeNS("http://schemas.android.com/apk/res/android", name)
  }
  override fun getName(): String {
    return element.getAttribute("name")
  }
  private val element: p = element
}
