/*
 * Configuration backed by a protobuf message that the constructor parses once from the given
 * stream and keeps for the object's life. Each configuration getter returns the result of one or
 * two accessor calls on that message. getAppId can return null, and getAndroidIdCapture returns 3
 * when data.K() is false. Every other operation declared by JalnoVel throws
 * UnsupportedOperationException, the provider lookups included, so create and getSet fail on this
 * type.
 */
package app.jalnovel;

import android.graphics.Path;
import android.graphics.Typeface;

import com.heapanalytics.android.buildtime.BuildtimeDataProtos$AppData;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import decoding.Decoder;
import elements.Element;
import flags.Flag;
import javax.inject.Provider;
import readers.Reader;

public final class ProtoJalnoVel extends JalnoVel
{
    /**
     * Parsed in the constructor and never reassigned; every getter reads from it.
     */
    public final BuildtimeDataProtos$AppData data;

    public ProtoJalnoVel(InputStream input)
    {
        // Parsing happens eagerly, so an exception thrown here propagates out of
        // JalnoVel.getInstance and leaves the singleton unset for the next call to retry.
        data = BuildtimeDataProtos$AppData.L(input);
    }

    @Override
    public boolean isAdvertiserIdCaptured()
    {
        return data.D();
    }

    @Override
    public boolean isCaptureEnabled()
    {
        return data.G();
    }

    @Override
    public boolean isSessionActive()
    {
        return data.I();
    }

    @Override
    public String getAppId()
    {
        // Returns null unless data.J() is true, so callers must cope with a missing id.
        return data.J() ? data.B()
                                 .C()
                        : null;
    }

    @Override
    public String getLibraryVersion()
    {
        return data.H();
    }

    @Override
    public String getPackageName()
    {
        return data.C();
    }

    @Override
    public int getAndroidIdCapture()
    {
        int result;

        // Returns 3 when data.K() is false, otherwise 1 or 2 from data.E().C(). These are the same
        // codes ResourceJalnoVel uses, so callers see one meaning whichever source was chosen.
        if (data.K())
        {
            result = data.E().C() ? 1
                                  : 2;
        }
        else
        {
            result = 3;
        }

        return result;
    }

    @Override
    public boolean isTextCaptureDisabled()
    {
        return data.F();
    }

    @Override
    public boolean accepts(Element element)
    {
        // Each method from here down throws; on this type only the configuration getters above can
        // be used.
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
        // Because this throws, JalnoVel.create also throws UnsupportedOperationException on this
        // type instead of returning null.
        throw new UnsupportedOperationException();
    }

    @Override
    public Provider getSetProvider(Class clazz)
    {
        // Likewise makes JalnoVel.getSet throw on this type.
        throw new UnsupportedOperationException();
    }
}
