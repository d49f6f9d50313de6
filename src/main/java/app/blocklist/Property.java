/*
 * Names a value of type V read from an object of type T through getValue; setValue throws unless a
 * subclass overrides it, so properties are read-only by default.
 */
package app.blocklist;

public abstract class Property<T, V> {
    private final String name;
    private final Class<V> type;

    public Property(Class<V> type, String name) {
        this.name = name;
        this.type = type;
    }

    public void setValue(T object, V value) {
        throw new UnsupportedOperationException("Property " + getName() + " is read-only");
    }

    public String getName() {
        return name;
    }

    public abstract V getValue(T obj);
}
