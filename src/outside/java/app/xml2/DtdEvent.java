/*
 * Event for a document type declaration and its list of entities.
 */
package app.xml2;

import java.util.List;

public interface DtdEvent extends XmlEvent {
   String getDocumentTypeDeclaration();

   List getEntities();
}
