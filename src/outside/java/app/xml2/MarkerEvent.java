/*
 * Event type with no members beyond those of XmlEvent.
 */
package app.xml2;

public interface MarkerEvent extends XmlEvent {
}
