/*
 * Common parent of these event interfaces: a numeric type, a source location, views as start
 * element, end element or characters, and writing itself to a Writer.
 */
package app.xml2;

import java.io.Writer;

import xmlstream.Location;
import xmlstream.XmlStreamException;

public interface XmlEvent {
   DataEvent asCharacters();

   EndElementEvent asEndElement();

   StartElementEvent asStartElement();

   int getEventType();

   Location getLocation();

   void writeAsEncodedUnicode(Writer writer) throws XmlStreamException;
}
