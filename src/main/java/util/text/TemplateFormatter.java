/*
 * Builds a message from a template and arguments so that a failing toString cannot abort it: each
 * argument is first turned into a string, then substituted for "%s" markers in order, and any
 * extras are listed at the end.
 */
package util.text;

import java.util.logging.Level;
import java.util.logging.Logger;

import unnamed.ComposeNodeUpdater;

public final class TemplateFormatter {
    // Replaces each "%s" with the next argument; arguments left over are appended in square brackets.
    public static String format(String template, Object... args) {
        int argIndex = 0;
        while (true) {
            if (argIndex >= args.length) {
                break;
            }
            Object arg = args[argIndex];
            // Overwrites the varargs array in place, so an array the caller passed explicitly
            // comes back holding strings.
            args[argIndex] = arg == null ? "null" : lenientToString(arg);
            argIndex++;
        }
        StringBuilder builder = new StringBuilder(template.length() + (16 * args.length));
        int i = 0;
        int placeholderStart = 0;
        int templateStart = 0;
        // Stops at whichever runs out first, and surplus markers stay literal: ("%s and %s", "a")
        // gives "a and %s", while ("x=%s", 1, 2) gives "x=1 [2]".
        while (i < args.length && (placeholderStart = template.indexOf("%s", templateStart)) != -1) {
            builder.append(template, templateStart, placeholderStart);
            builder.append(args[i]);
            templateStart = placeholderStart + 2;
            i++;
        }
        builder.append(template, templateStart, template.length());
        if (i < args.length) {
            builder.append(" [");
            builder.append(args[i]);
            for (int i2 = i + 1; i2 < args.length; i2++) {
                builder.append(", ");
                builder.append(args[i2]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    private static String lenientToString(Object arg) {
        try {
            return arg.toString();
        } catch (Exception e) {
            String objectId = ComposeNodeUpdater.concat(arg.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(arg)));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(objectId), e);
            return ComposeNodeUpdater.concat("<", objectId, " threw ", e.getClass().getName(), ">");
        }
    }
}
