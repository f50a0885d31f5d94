package app.cookie;

import android.webkit.ValueCallback;

import log.Logger;
import logging.LogLevel;

/**
 * Receives the result of cookie removal and logs it at Debug level.
 */
public final class CookieRemovalCallback implements ValueCallback {
   @Override
   public final void onReceiveValue(Object value) {
      Boolean removed = (Boolean) value;
      Logger logger = Logger.INSTANCE;
      String tag = logger.tag;
      LogLevel level = LogLevel.Debug;
      // The message is built only when the configured minimum level admits Debug.
      if (logger.config.minLevel.compareTo(level) <= 0) {
         logger.log(level, tag, "AndroidCookieManager: removeAllCookies: " + removed);
      }

   }
}
