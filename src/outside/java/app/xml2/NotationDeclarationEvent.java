/*
 * Event for a notation declaration: its name and notation name.
 */
package app.xml2;

public interface NotationDeclarationEvent extends XmlEvent {
   String getName();

   String getNotationName();
}
