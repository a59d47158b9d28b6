/*
 * Configuration read from the app's Android resources, looked up by name once in the constructor
 * and stored in fields. A missing boolean resource reads as false and a missing string as null.
 * The android id setting uses 1, 2 or 3 so that an absent resource stays distinct from false. The
 * capture and session flags are fixed at false and the app id at null. All other JalnoVel
 * operations, the provider lookups behind create and getSet included, throw
 * UnsupportedOperationException.
 */
package app.jalnovel;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;

import java.util.List;
import java.util.Map;

import decoding.Decoder;
import elements.Element;
import flags.Flag;
import javax.inject.Provider;
import readers.Reader;

public final class ResourceJalnoVel extends JalnoVel
{
    /**
     * Resolves the name with getIdentifier in the app's own package, where id 0 means no such bool
     * resource; false is then returned, so a missing resource and one set to false look the same.
     */
    public static boolean getBoolResource(Context context, String key)
    {
        boolean result = false;

        int resourceId = context.getResources()
                           .getIdentifier(key, "bool", context.getPackageName());

        if (0 != resourceId)
        {
            result = context.getResources()
                         .getBoolean(resourceId);
        }

        return result;
    }

    /**
     * Same lookup as getBoolResource, but for string resources; returns null when the name is not
     * found.
     */
    public static String getStringResource(Context context, String key)
    {
        String result = null;

        int resourceId = context.getResources()
                           .getIdentifier(key, "string", context.getPackageName());

        if (0 != resourceId)
        {
            result = context.getResources()
                            .getString(resourceId);
        }

        return result;
    }

    /**
     * These fields are filled once in the constructor from resources and not changed by any method
     * here.
     */
    public boolean captureAdvertiserId;
    public boolean disableTextCapture;
    public String buildConfigPackage;
    public String libraryVersion;

    /**
     * 3 when the resource is absent, 1 when it is true, 2 when it is false.
     */
    public int androidIdCapture;

    public ResourceJalnoVel(Context context)
    {
        buildConfigPackage = getStringResource(context,
                                               "com.heapanalytics.android.buildConfigPkgName");

        captureAdvertiserId = getBoolResource(context,
                                               "com.heapanalytics.android.captureAdvertiserId");

        // Looked up directly rather than through getBoolResource, because that helper turns a
        // missing resource into false, and this three-way code must tell the two apart.
        int identifier = context.getResources()
                                .getIdentifier("com.heapanalytics.android.captureAndroidId",
                                               "bool",
                                               context.getPackageName());

        // The default 3 stands for an absent resource and is overwritten only when the identifier
        // is found.
        androidIdCapture = 3;
        if (0 != identifier)
        {
            androidIdCapture = context.getResources()
                                      .getBoolean(identifier) ? 1
                                                              : 2;
        }

        libraryVersion = getStringResource(context,
                                           "com.heapanalytics.android.libraryVersion");

        disableTextCapture = getBoolResource(context,
                                             "com.heapanalytics.android.disableTextCapture");
    }

    @Override
    public boolean isAdvertiserIdCaptured()
    {
        return captureAdvertiserId;
    }

    @Override
    public boolean isCaptureEnabled()
    {
        // Fixed at false here, unlike ProtoJalnoVel, which takes the value from its message.
        return false;
    }

    @Override
    public boolean isSessionActive()
    {
        return false;
    }

    @Override
    public String getAppId()
    {
        // No resource supplies an app id, so this is always null; callers must handle null as they
        // do for ProtoJalnoVel.
        return null;
    }

    @Override
    public String getLibraryVersion()
    {
        return libraryVersion;
    }

    @Override
    public String getPackageName()
    {
        return buildConfigPackage;
    }

    @Override
    public int getAndroidIdCapture()
    {
        return androidIdCapture;
    }

    @Override
    public boolean isTextCaptureDisabled()
    {
        return disableTextCapture;
    }

    @Override
    public boolean accepts(Element element)
    {
        // Every method from here down throws UnsupportedOperationException; only the getters above
        // are usable on this type.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEnabled()
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEnabledFor(Flag flag)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object resolve(Element element)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public List filterValues(List list, String str)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Decoder createDecoder(Reader reader, Map map)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void writeRawBytes(byte[] param, int offset, int length)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object newInstance(Class clazz)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Path createArc(float f, float f2, float f3, float f4)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void readBytes(byte[] param, int offset, int length)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void fail(Throwable closeable)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setTypeface(Typeface typeface, boolean z)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void setLoadingMode(int i)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public Provider getProvider(Class clazz)
    {
        // Throwing here makes JalnoVel.create throw on this type as well, rather than return null.
        throw new UnsupportedOperationException();
    }

    @Override
    public Provider getSetProvider(Class clazz)
    {
        // Likewise makes JalnoVel.getSet throw on this type.
        throw new UnsupportedOperationException();
    }
}
