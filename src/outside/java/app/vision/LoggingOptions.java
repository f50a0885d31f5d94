/*
 * Options with a caller-chosen library name, Firelog always enabled and event type 1. equals
 * accepts any LoggingOptionsBase and compares all three accessor values. hashCode mixes the same
 * three fields, so equal options hash alike.
 */
package app.vision;

import util.StringUtils;

public final class LoggingOptions extends LoggingOptionsBase {
   public final boolean enableFirelog;
   public final int firelogEventType;
   public final String libraryName;

   public LoggingOptions(String libraryName) {
      this.libraryName = libraryName;
      this.enableFirelog = true;
      this.firelogEventType = 1;
   }

   @Override
   public final int getFirelogEventType() {
      return this.firelogEventType;
   }

   @Override
   public final String getLibraryName() {
      return this.libraryName;
   }

   @Override
   public final boolean isEnableFirelog() {
      return this.enableFirelog;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (other instanceof LoggingOptionsBase) {
         LoggingOptionsBase options = (LoggingOptionsBase) other;
         // A null libraryName makes both equals and hashCode throw NullPointerException.
         return this.libraryName.equals(options.getLibraryName())
               && this.enableFirelog == options.isEnableFirelog()
               && this.firelogEventType == options.getFirelogEventType();
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each step XORs in a field and multiplies by 1000003. 1231 and 1237 are the values
      // Boolean.hashCode gives for true and false.
      return ((this.libraryName.hashCode() ^ 1000003) * 1000003 ^ (this.enableFirelog ? 1231 : 1237)) * 1000003 ^ this.firelogEventType;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("MLKitLoggingOptions{libraryName=");
      builder.append(this.libraryName);
      builder.append(", enableFirelog=");
      builder.append(this.enableFirelog);
      builder.append(", firelogEventType=");
      return StringUtils.append(this.firelogEventType, "}", builder);
   }
}
