/*
 * Lets Glide decode a GIF given as an InputStream. It buffers the whole stream into a byte array,
 * wraps that array as a ByteBuffer and passes it to the supplied ByteBuffer decoder. handles must
 * accept the source first: the animation flag must be off and the header parsers must report GIF.
 */
package gif;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import app.options.Options;

import com.bumptech.glide.load.ResourceDecoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> imageHeaderParsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> frameDecoder;
    public final ArrayPool byteArrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> imageHeaderParsers, ResourceDecoder<ByteBuffer, GifDrawable> frameDecoder, ArrayPool byteArrayPool) {
        this.imageHeaderParsers = imageHeaderParsers;
        this.frameDecoder = frameDecoder;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        InputStream is = (InputStream) source;
        return !options.get(GifOptions.DISABLE_ANIMATION)
                && ImageHeaderParserUtils.c(this.imageHeaderParsers, is, this.byteArrayPool) == ImageHeaderParser.ImageType.GIF;
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        InputStream is = (InputStream) source;
        byte[] data = null;

        int nRead;
        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);

        try {
            byte[] buffer = new byte[16384];

            while ((nRead = is.read(buffer)) != -1) {
                out.write(buffer, 0, nRead);
            }

            out.flush();
            data = out.toByteArray();
        } catch (IOException ignored) {
            // a failed read leaves data null, so nothing is decoded
        }

        Resource<GifDrawable> result = null;

        if (data != null) {
            ByteBuffer byteBuffer = ByteBuffer.wrap(data);
            result = this.frameDecoder.decode(byteBuffer, width, height, options);
        }

        return result;
    }
}
