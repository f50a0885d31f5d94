/*
 * Contract for clearing all cookies, returning Kotlin Unit to callers.
 */
package app.cookie;

import kotlin.Unit;

public interface CookieManagerWrapper {
   Unit removeAllCookies();
}
