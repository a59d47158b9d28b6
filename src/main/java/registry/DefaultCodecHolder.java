/*
 * Holds a per-instance map from TypeKey to ConversionPath and an atomic current key, plus one
 * static default path that is built when the class loads.
 */
package registry;

import keys.TypeKey;
import pipeline.ConversionPath;
import pipeline.ConversionStep;
import store.CompactMap;
import transcode.DefaultTranscoder;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class DefaultCodecHolder {

    // Placeholder path over Object types, shared by all instances.
    public static final ConversionPath<?, ?, ?> defaultConverter;
    public final CompactMap<TypeKey, ConversionPath<?, ?, ?>> converterRegistry = new CompactMap<>();
    public final AtomicReference<TypeKey> currentKey = new AtomicReference<>(null);

    static {
        Class clazz = Object.class;
        List entryList = Collections.emptyList();
        Class clazz1 = Object.class;
        Class clazz2 = Object.class;
        DefaultTranscoder defaultEncoder = new DefaultTranscoder();

        // The single step uses Object for all three type arguments, with an empty entry list and a
        // DefaultTranscoder. The path wraps only that step, and both pass null as their last
        // argument.
        ConversionStep entry = new ConversionStep(clazz2, clazz1, clazz, entryList, defaultEncoder, null);
        List singleEntryList = Collections.singletonList(entry);
        Class clazz3 = Object.class;
        Class clazz4 = Object.class;
        Class clazz5 = Object.class;

        ConversionPath defaultConverterObj = new ConversionPath(clazz5, clazz4, clazz3, singleEntryList, null);
        defaultConverter = defaultConverterObj;
    }
}
