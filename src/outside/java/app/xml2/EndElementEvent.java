/*
 * Event closing an element, giving its qualified name and a namespaces iterator.
 */
package app.xml2;

import java.util.Iterator;

import xmlname.QName;

public interface EndElementEvent extends XmlEvent {
   QName getName();

   Iterator getNamespaces();
}
