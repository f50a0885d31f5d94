package enums;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.EnumsKt;

/**
 * The serializer of an enum under its serial name (the library's plain enum serializer): values
 * are written by name and read back into the given constants.
 */
public final class EnumCache {

    private EnumCache() {
    }

    public static <T extends Enum<T>> KSerializer<T> create(String serialName, T[] values) {
        return EnumsKt.createSimpleEnumSerializer(serialName, values);
    }

    /**
     * Does no caching: each call builds a new serializer through create.
     */
    public static <T extends Enum<T>> KSerializer<T> get(String serialName, T[] values) {
        return create(serialName, values);
    }
}
