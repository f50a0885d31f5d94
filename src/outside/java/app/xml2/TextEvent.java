/*
 * Event exposing its text content as a single string.
 */
package app.xml2;

public interface TextEvent extends XmlEvent {
   String getText();
}
