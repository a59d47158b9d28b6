/*
 * Adds strings to the static messages set of EmptyFileAttachedBinding, after each call checks that
 * the registry field is not null. A string already in the set is kept only once.
 */
package app.data.converter;

import java.util.HashSet;
import java.util.Objects;

public final class StringRegistry {
    public static EmptyFileAttachedBinding registry = new EmptyFileAttachedBinding();

    public static void addTag(String tag) {
        Objects.requireNonNull(registry);
        HashSet<String> messages = EmptyFileAttachedBinding.messages;
        if (!messages.contains(tag)) {
            messages.add(tag);
        }
    }

    public static void addLabel(String label) {
        Objects.requireNonNull(registry);
        HashSet<String> messages = EmptyFileAttachedBinding.messages;
        if (!messages.contains(label)) {
            messages.add(label);
        }
    }

    /**
     * Throws NullPointerException if registry has been set to null; otherwise it does nothing.
     */
    public static void checkRegistry() {
        Objects.requireNonNull(registry);
    }
}
