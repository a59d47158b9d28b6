/*
 * Abstract base for a process-wide configuration object that getInstance creates once and every
 * later caller shares. The concrete type depends on whether a bundled .pbtxt config resource is on
 * the classpath: if present, ProtoJalnoVel parses it, otherwise ResourceJalnoVel reads Android
 * resources. Besides the configuration getters, the class declares many unrelated abstract
 * operations and implements TypeAdapter's create and getSet on top of provider lookups. Two static
 * helpers sit here too: one checks that a class can be instantiated, the other writes a
 * CharSequence as UTF-8 into a ByteBuffer.
 */
package app.jalnovel;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;

import com.google.android.gms.internal.clearcut.zzbn;
import com.google.android.gms.internal.vision.zzii;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.Set;

import components.TypeAdapter;
import decoding.Decoder;
import elements.Element;
import encoding.OutOfRange;
import factories.Factory;
import flags.Flag;
import javax.inject.Provider;
import kotlin.jvm.internal.DefaultConstructorMarker;
import readers.Reader;

public abstract class JalnoVel implements TypeAdapter
{
    /**
     * Cached singleton, set on the first getInstance call and guarded by the class lock that the
     * synchronized getInstance holds.
     */
    public static JalnoVel instance;
    public static Factory factory;

    public static synchronized JalnoVel getInstance(Context context)
    {
        // Only the first call looks at the resource and the context; later calls return the cached
        // object even if given a different Context.
        if (instance == null)
        {
            InputStream configStream =
                JalnoVel.class.getResourceAsStream("/com/heapanalytics/android/config/heap_app_data.pbtxt");

            // A null stream means the resource is absent, so the resource-based variant is used.
            instance = configStream == null ? new ResourceJalnoVel(context)
                                            : new ProtoJalnoVel(configStream);
        }

        return instance;
    }

    public abstract String getAppId();
    public abstract String getLibraryVersion();
    public abstract String getPackageName();

    public abstract boolean isAdvertiserIdCaptured();
    public abstract boolean isCaptureEnabled();
    public abstract boolean isSessionActive();

    /**
     * Both subclasses return only 1, 2 or 3; in ResourceJalnoVel 1 means the boolean resource is
     * true, 2 false, and 3 that it is absent.
     */
    public abstract int getAndroidIdCapture();

    public JalnoVel() {}

    public abstract boolean accepts(Element element);

    public abstract boolean isEnabled();

    public abstract boolean isEnabledFor(Flag flag);

    public abstract boolean isTextCaptureDisabled();

    public abstract Object resolve(Element element);

    public abstract List filterValues(List list, String str);

    public abstract Decoder createDecoder(Reader reader, Map map) throws IOException;

    public abstract void writeRawBytes(byte[] param, int offset, int length) throws IOException;

    public abstract Object newInstance(Class clazz) throws IllegalAccessException, InvocationTargetException;

    public JalnoVel(DefaultConstructorMarker defaultConstructorMarker)
    {
        // Delegates to the no-argument constructor; the marker argument is ignored.
        this();
    }

    public abstract Path createArc(float f, float f2, float f3, float f4);

    public abstract void readBytes(byte[] param, int offset, int length) throws zzbn.zzc, zzii.zzb;

    public abstract void fail(Throwable closeable);

    public abstract void setTypeface(Typeface typeface, boolean z);

    public abstract void setLoadingMode(int i);

    /**
     * No-op default; neither ProtoJalnoVel nor ResourceJalnoVel overrides it, so on either of them
     * the timeout is discarded.
     */
    public void setTimeout(long timeout)
    {
        return;
    }

    @Override
    public Object create(Class clazz)
    {
        Provider provider = getProvider(clazz);

        // Returns null when no provider is found for the class, otherwise provider.get(); on both
        // subclasses getProvider throws UnsupportedOperationException, so create throws there.
        return provider == null ? null
                                : provider.get();
    }

    @Override
    public Set getSet(Class clazz)
    {
        // Unlike create there is no null check, so a missing provider raises NullPointerException,
        // and a provider value that is not a Set fails the cast.
        return (Set) getSetProvider(clazz).get();
    }

    public static void assertInstantiable(Class clazz)
    {
        String error = describeInstantiationError(clazz);

        // describeInstantiationError returns a message only for an interface or an abstract class,
        // so only those two cases raise the AssertionError.
        if (error != null)
        {
            throw new AssertionError("UnsafeAllocator is used for non-instantiable type: " + error);
        }
    }

    public static String describeInstantiationError(Class clazz)
    {
        int modifiers = clazz.getModifiers();

        // Interfaces are checked first because an interface also carries the abstract modifier;
        // checking abstract first would give the abstract-class message for interfaces.
        if (Modifier.isInterface(modifiers))
        {
            return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " + clazz.getName();
        }
        if (Modifier.isAbstract(modifiers))
        {
            return "Abstract classes can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Class name: " + clazz.getName();
        }
        // null means neither interface nor abstract; other obstacles, such as a missing
        // constructor, are not checked.
        return null;
    }

    /**
     * Writes with absolute puts from out.position() and moves the position past the last byte only
     * on success; free space is not checked up front, so a full buffer surfaces as an
     * IndexOutOfBoundsException converted below.
     */
    public static void encodeUtf8(CharSequence in, ByteBuffer out)
    {
        int remaining = in.length();

        int arraySize = out.position();

        int idx = 0;

        try
        {
            // ASCII prefix, written relative to the starting position
            char b;
            // ASCII fast path: each char below 0x80 is one byte at the same offset from the start,
            // so idx alone gives the write index.
            for (; idx < remaining && (b = in.charAt(idx)) < '\u0080'; ++idx)
            {
                out.put(arraySize + idx, (byte) b);
            }

            // All-ASCII input ends here; for example "abc" at position 10 fills bytes 10 to 12 and
            // leaves the position at 13.
            if (idx == remaining)
            {
                ((Buffer) out).position(arraySize + idx);

                return;
            }

            // From here arraySize is the next byte slot and advances by each char's encoded width,
            // while idx advances by chars.
            arraySize += idx;

            for (char ch; idx < remaining; ++idx, ++arraySize)
            {
                ch = in.charAt(idx);

                if (ch < '\u0080') // Encode ASCII char
                {
                    out.put(arraySize,
                            (byte)  ch);
                }
                else if (ch < '\u0800') // Encode two bytes
                {
                    // Example: 'é' (U+00E9) becomes 0xC3 0xA9.
                    out.put(arraySize++,
                            (byte) (ch >>>  6        | 0b11000000));
                    out.put(arraySize,
                            (byte) (ch        & 0x3f | 0x80));
                }
                else if (ch < '\ud800' || '\udfff' < ch) // Encode three bytes
                {
                    // Example: '€' (U+20AC) becomes 0xE2 0x82 0xAC.
                    out.put(arraySize++,
                            (byte) (ch >>> 12        | 0b11100000));

                    out.put(arraySize++,
                            (byte) (ch >>>  6 & 0x3f | 0x80));

                    out.put(arraySize,
                            (byte) (ch        & 0x3f | 0x80));
                }
                else // Encode four bytes from a surrogate pair
                {
                    char nextChar;

                    // A lone low surrogate, or a high surrogate at the end or without a low one
                    // after it, throws OutOfRange; on success idx is moved onto the low surrogate,
                    // so the loop's ++idx goes to the next char.
                    if (idx + 1 == remaining
                            || !Character.isSurrogatePair(ch, (nextChar = in.charAt(++idx))))
                    {
                        throw new OutOfRange(idx,
                                             remaining);
                    }

                    int codePoint = Character.toCodePoint(ch, nextChar);

                    // Example: U+1F600 becomes 0xF0 0x9F 0x98 0x80.
                    out.put(arraySize++,
                            (byte) (codePoint >>> 18        | 0xf0));

                    out.put(arraySize++,
                            (byte) (codePoint >>> 12 & 0x3f | 0x80));

                    out.put(arraySize++,
                            (byte) (codePoint >>>  6 & 0x3f | 0x80));

                    out.put(arraySize,
                            (byte) (codePoint        & 0x3f | 0x80));
                }
            }

            ((Buffer) out).position(arraySize);
        }
        catch (IndexOutOfBoundsException indexOutOfBoundsException)
        {
            // The position is still the starting offset here, because it is set only after a
            // complete write.
            int position = out.position();

            throw new ArrayIndexOutOfBoundsException("Failed writing " + in.charAt(idx) + " at index " + (position + Math.max(idx,
                                                                                                                                    arraySize - out.position() + 1)));
        }
    }
}
