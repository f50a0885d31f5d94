/*
 * Event exposing character data as a single string.
 */
package app.xml2;

public interface DataEvent extends XmlEvent {
   String getData();
}
