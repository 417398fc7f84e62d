/*
 * Enum-like type offering three shared named constants, where toString returns the label passed at
 * construction.
 */
package ads.core;

public final class NonceState {
    public static final NonceState DESTROYED = new NonceState("DESTROYED");
    public static final NonceState DISABLED = new NonceState("DISABLED");
    public static final NonceState ENABLED = new NonceState("ENABLED");
    /**
     * Because the constructor is public, instances beyond the three constants can exist.
     */
    public final String name;

    public NonceState(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
