/*
 * Event for an XML attribute: its qualified name, value, DTD type and whether it was specified.
 */
package app.xml2;

import xmlname.QName;

public interface AttributeEvent extends XmlEvent {
   String getDTDType();

   QName getName();

   String getValue();

   boolean isSpecified();
}
