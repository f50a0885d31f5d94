/*
 * Event opening a document, with its declared version and encoding scheme.
 */
package app.xml2;

public interface StartDocumentEvent extends XmlEvent {
   String getCharacterEncodingScheme();

   String getVersion();
}
