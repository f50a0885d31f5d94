package app.cookie;

import android.webkit.ValueCallback;

import com.dalneren.utils.XLog;

/**
 * Receives the result of cookie removal and logs it.
 */
public final class CookieRemovalCallback implements ValueCallback {
   @Override
   public final void onReceiveValue(Object value) {
      Boolean removed = (Boolean) value;
      XLog.Companion.dbg("AndroidCookieManager: removeAllCookies: " + removed);

   }
}
