package app.core;

/**
 * Carries its type argument at run time (subclassed anonymously) and the object it was made for.
 */
public abstract class TypeToken<T> {
    public final Object owner;

    public TypeToken(Object owner) {
        this.owner = owner;
    }
}
