/*
 * Contract for returning a value obtained from a caller-supplied producer, typed per call.
 */
package app.util.producer;

public interface ResultProvider {
    interface Producer<T> {
        T produce();
    }

    <T> T provide(Producer<T> producer);
}
