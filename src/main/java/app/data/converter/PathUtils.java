/*
 * Path, bitmap and canvas helpers that reuse per-thread scratch objects, so repeated calls on one
 * thread allocate no new PathMeasure, Path or float buffer. trimPath measures a path with the
 * thread's PathMeasure, works out a segment that may wrap past the path's end, builds it from the
 * two scratch paths and copies it back into the caller's path. getMatrixScale reuses a four-float
 * buffer as two points. trimPath and saveLayerCompat call Profiler.endSection on every exit.
 */
package app.data.converter;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Build;

import java.io.Closeable;

public final class PathUtils {
    /**
     * Each thread gets its own PathMeasure on first get(), because one instance holds the state of
     * the path last set on it.
     */
    public static final ThreadLocal<PathMeasure> measureLocal = new ThreadLocal<PathMeasure>() {
        @Override
        public PathMeasure initialValue() {
            return new PathMeasure();
        }
    };

    public static final ThreadLocal<Path> pathLocal = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };

    public static final ThreadLocal<Path> tempPathLocal = new ThreadLocal<Path>() {
        @Override
        public Path initialValue() {
            return new Path();
        }
    };

    public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2) / 2);
    /**
     * Four floats hold two points, (x0, y0) and (x1, y1), for Matrix.mapPoints.
     */
    public static final ThreadLocal<float[]> matrixValuesLocal = new ThreadLocal<float[]>() {
        @Override
        public float[] initialValue() {
            return new float[4];
        }
    };

    /**
     * Returns the density of the system display metrics.
     */
    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps (0,0) and (√2/2, √2/2), a vector of length 1, and returns the mapped length;
     * translation cancels in the difference. For a uniform scale of 2 the points become (0,0) and
     * (1.414, 1.414), giving 2.
     */
    public static float getMatrixScale(Matrix matrix) {
        float[] matrixValues = matrixValuesLocal.get();
        matrixValues[0] = 0;
        matrixValues[1] = 0;
        matrixValues[2] = SQRT2_OVER_2;
        matrixValues[3] = SQRT2_OVER_2;
        matrix.mapPoints(matrixValues);
        return (float) Math.hypot(matrixValues[2] - matrixValues[0], matrixValues[3] - matrixValues[1]);
    }

    /**
     * Closes `closeable`, ignoring any checked exceptions. Does nothing if `closeable` is null.
     */
    public static void closeQuietly(Closeable closeable) {
        // RuntimeExceptions thrown by close() are rethrown rather than swallowed.
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
    }

    /**
     * When the size differs, the input is recycled after a filtered scaled copy is made, so the
     * caller must use only the returned bitmap afterwards.
     */
    public static Bitmap resizeBitmapIfNeeded(Bitmap bitmap, int width, int height) {
        if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
            return bitmap;
        }
        Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        bitmap.recycle();
        return resizedBitmap;
    }

    /**
     * start and end are fractions of the path length and offset shifts both by a fraction of it;
     * the path is replaced in place. Example len 100, start 0.2, end 0.6, offset 0.7: positions 90
     * and 130, so the segment 90–100 is joined with 0–30.
     */
    public static void trimPath(Path path, float start, float end, float offset) {
        PathMeasure pathMeasure = measureLocal.get();
        Path tempPath1 = pathLocal.get();
        Path tempPath2 = tempPathLocal.get();

        pathMeasure.setPath(path, false);
        float len = pathMeasure.getLength();
        // start 1 with end 0 leaves the path unchanged.
        if (start == 1f && end == 0f) {
            Profiler.endSection();
            return;
        }
        // Paths shorter than 1 unit, or trims whose span is within 0.01 of the whole length, are
        // left unchanged.
        if (len < 1f || Math.abs(end - start - 1f) < .01) {
            Profiler.endSection();
            return;
        }
        float start1 = start * len;
        float end1 = end * len;
        float newStart = Math.min(start1, end1);
        float newEnd = Math.max(start1, end1);

        newStart += offset * len;
        newEnd += offset * len;

        // When both positions are past the end of the path, wrap them back into the 0-len range.
        if (newStart >= len && newEnd >= len) {
            // floorMod returns an int, so wrapped positions lose their fractional part.
            newStart = MathUtils.floorMod(newStart, len);
            newEnd = MathUtils.floorMod(newEnd, len);
        }

        if (newStart < 0) {
            newStart = MathUtils.floorMod(newStart, len);
        }
        if (newEnd < 0) {
            newEnd = MathUtils.floorMod(newEnd, len);
        }

        // Equal positions leave an empty path.
        if (newStart == newEnd) {
            path.reset();
            Profiler.endSection();
            return;
        }

        // After wrapping, the start can lie past the end, e.g. 90 and 10; start becomes -10 so the
        // segment runs backward across the path's origin.
        if (newStart >= newEnd) {
            newStart -= len;
        }

        tempPath1.reset();
        pathMeasure.getSegment(newStart, newEnd, tempPath1, true);
        // getSegment clamps to 0..len, so the part past the end, or before 0, is taken from the
        // opposite end of the path and appended.
        if (newEnd > len) {
            tempPath2.reset();
            pathMeasure.getSegment(0, newEnd % len, tempPath2, true);
            tempPath1.addPath(tempPath2);
        } else if (newStart < 0) {
            tempPath2.reset();
            pathMeasure.getSegment(len + newStart, len, tempPath2, true);
            tempPath1.addPath(tempPath2);
        }

        path.set(tempPath1);
        Profiler.endSection();
    }

    public static void saveLayerCompat(Canvas canvas, RectF bounds, Paint paint, int alpha) {
        // Below API 23 the int argument goes to the three-argument saveLayer; from API 23 on it is
        // not used.
        if (Build.VERSION.SDK_INT < 23) {
            canvas.saveLayer(bounds, paint, alpha);
        } else {
            canvas.saveLayer(bounds, paint);
        }
        Profiler.endSection();
    }
}
