/*
 * Config subclass with two final fields set on construction: a b_2 built from 4 and a maxSize of
 * 10.
 */
package app.io;

import config.BaseConfig;

public final class CacheConfig extends BaseConfig {
    public final androidx.compose.animation.core.b_2 cache = new androidx.compose.animation.core.b_2(4);
    public final int maxSize = 10;
}
