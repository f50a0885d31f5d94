/*
 * Event opening an element: its name, attributes and namespaces as iterators, plus its namespace
 * context.
 */
package app.xml2;

import java.util.Iterator;

import xmlname.NamespaceContext;
import xmlname.QName;

public interface StartElementEvent extends XmlEvent {
   Iterator getAttributes();

   QName getName();

   NamespaceContext getNamespaceContext();

   Iterator getNamespaces();
}
