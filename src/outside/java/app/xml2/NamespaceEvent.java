/*
 * Attribute event for a namespace declaration, adding its prefix.
 */
package app.xml2;

public interface NamespaceEvent extends AttributeEvent {
   String getPrefix();
}
