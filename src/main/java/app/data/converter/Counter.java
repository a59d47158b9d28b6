/*
 * Holds one mutable int in a public field that callers read and write directly.
 */
package app.data.converter;

public final class Counter {
    public int value;
}
