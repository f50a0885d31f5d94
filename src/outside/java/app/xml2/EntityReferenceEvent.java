/*
 * Event for an entity reference, identified by its name.
 */
package app.xml2;

public interface EntityReferenceEvent extends XmlEvent {
   String getName();
}
