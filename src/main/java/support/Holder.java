package support;

/**
 * A lazily filled value kept together with the object it is made from.
 */
public class Holder {
    public final Object source;
    public Object value;

    public Holder(Object source) {
        this.source = source;
    }
}
