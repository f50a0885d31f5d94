/*
 * Event for a processing instruction, with its target and data strings.
 */
package app.xml2;

public interface ProcessingInstructionEvent extends XmlEvent {
   String getData();

   String getTarget();
}
