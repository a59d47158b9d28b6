/*
 * Function that ignores its input and returns the Entry given at construction, whatever the kind;
 * the input must still be a Boolean or null, or the cast throws.
 */
package app.callbacks;

import functions.Function;
import model.Entry;

public final class ValueFunction implements Function
{
    final public int kind;
    final public Entry value;

    public ValueFunction(Entry value, int kind)
    {
        this.kind  = kind;
        this.value = value;
    }

    @Override
    public Object apply(Object obj)
    {
        switch (kind)
        {
            default:
                Entry entry;

                entry = value;
                Boolean propHas = (Boolean) obj;

                return entry;
        }
    }
}
