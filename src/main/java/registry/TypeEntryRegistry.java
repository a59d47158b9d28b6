/*
 * Holds a list of entries, empty at construction, each pairing a class with a FileEncoder for it;
 * nothing here reads from or adds to the list.
 */
package registry;

import app.options.FileEncoder;

import java.util.ArrayList;

public final class TypeEntryRegistry {

    public final ArrayList entries;

    public static final class TypeEntry<T> {
        public final Class<T> entryClass;
        public final FileEncoder<T> converter;

        public TypeEntry(Class<T> entryClass, FileEncoder<T> converter) {
            this.entryClass = entryClass;
            this.converter = converter;
        }
    }

    public TypeEntryRegistry() {
        entries = new ArrayList();
    }
}
