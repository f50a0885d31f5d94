/*
 * Abstract accessors for the library name, the Firelog flag and the Firelog event type.
 */
package app.vision;

public abstract class LoggingOptionsBase {
   public abstract int getFirelogEventType();

   public abstract String getLibraryName();

   public abstract boolean isEnableFirelog();
}
