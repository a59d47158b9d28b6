/*
 * Reports which result classes a data class can be transcoded to, from the registered entries. It
 * locks on the registry while scanning.
 */
package transcode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TranscoderRegistry {
    /**
     * Public list scanned in insertion order, so result classes come back in the order their
     * entries were added.
     */
    public final ArrayList<Entry<?, ?>> entries = new ArrayList<>();

    public TranscoderRegistry() {
    }

    public <Z, R> List<Class<R>> getTranscodeClasses(Class<Z> dataClass, Class<R> transcodedClass) {
        synchronized (this) {
            ArrayList<Class<R>> arrayList = new ArrayList<Class<R>>();
            // When the data is already of the wanted type, only that class is returned and no
            // entry is checked. For example, Bitmap to Object returns [Object].
            if (transcodedClass.isAssignableFrom(dataClass)) {
                arrayList.add(transcodedClass);
                return arrayList;
            }
            Iterator<Entry<?, ?>> iterator = entries.iterator();
            do {
                if (!iterator.hasNext()) return arrayList;
                Entry entry = iterator.next();
                // Skips entries that don't match and result classes already collected, so each
                // class appears once.
                if (!entry.handles(dataClass, transcodedClass) || arrayList.contains(entry.transcodedClass)) continue;
                arrayList.add((Class<R>)entry.transcodedClass);
            } while (true);
        }
    }

    public static final class Entry<Z, R> {
        public final Class<Z> dataClass;
        public final Class<R> transcodedClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> dataClass, Class<R> transcodedClass, ResourceTranscoder<Z, R> transcoder) {
            this.dataClass = dataClass;
            this.transcodedClass = transcodedClass;
            this.transcoder = transcoder;
        }

        boolean handles(Class<?> dataClass, Class<?> transcodedClass) {
            // Matches when the queried data class is a subtype of this entry's input class and
            // this entry's output class is a subtype of the requested class.
            return this.dataClass.isAssignableFrom(dataClass) && transcodedClass.isAssignableFrom(this.transcodedClass);
        }
    }

}
