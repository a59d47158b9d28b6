/*
 * Holds pairs of a type and its ResultEncoder and returns the first encoder whose type accepts a
 * given class. Lookups are synchronized on the instance.
 */
package registry;

import app.options.ResultEncoder;

import java.util.ArrayList;

public final class ConverterList {

    public final ArrayList converters;

    public static final class ConverterEntry<T> {
        public final Class<T> type;
        public final ResultEncoder<T> converter;

        public ConverterEntry(Class<T> type, ResultEncoder<T> converter) {
            this.type = type;
            this.converter = converter;
        }
    }

    public ConverterList() {
        converters = new ArrayList();
    }

    /**
     * Scans in insertion order. With entries for Object then String, a lookup of String returns
     * the Object encoder. Returns null when no entry matches.
     */
    public final synchronized <Z> ResultEncoder<Z> findConverter(Class<Z> clazz) {
        int i = 0;
        int size = converters.size();

        while (i < size) {
            ConverterEntry entry = (ConverterEntry) converters.get(i);
            // Check if the provided class is assignable from the entry's type (i.e., clazz is the same or a subclass/implementation)
            boolean isAssignable = entry.type.isAssignableFrom(clazz);
            if (isAssignable) {
                return entry.converter;
            }
            i = i + 1;
        }

        return null;
    }
}
