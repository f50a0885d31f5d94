/*
 * Clears all WebView cookies through the android.webkit CookieManager singleton, which is captured
 * once in a static field, then flushes. The callback passed to removeAllCookies only logs whether
 * anything was removed.
 */
package app.cookie;

import android.webkit.CookieManager;

import kotlin.Unit;

public final class AndroidCookieManager implements CookieManagerWrapper {
   public static final AndroidCookieManager INSTANCE;
   public static final CookieManager cookieManager;

   static {
      INSTANCE = new AndroidCookieManager();
      cookieManager = CookieManager.getInstance();
   }

   @Override
   public final Unit removeAllCookies() {
      CookieRemovalCallback callback = new CookieRemovalCallback();
      CookieManager manager = cookieManager;
      manager.removeAllCookies(callback);
      manager.flush();
      return Unit.INSTANCE;
   }
}
