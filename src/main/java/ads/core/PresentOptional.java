/*
 * The present case of Presence: it holds one value, returns it from get and orElse while ignoring
 * the default, and transform wraps the function's result in a new PresentOptional. Equality and
 * hashing use the held value, so a null value throws NullPointerException in equals and hashCode.
 */
package ads.core;

import com.google.common.base.Function;

import java.io.Serializable;

public final class PresentOptional extends Presence {
    public final Object value;

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PresentOptional) {
            PresentOptional presentOptional = (PresentOptional) obj;
            // Only another PresentOptional can be equal. Any other Presence, including an empty
            // one, compares unequal.
            return this.value.equals(presentOptional.value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        return "Optional.of(" + this.value + ")";
    }

    public PresentOptional(Object value) {
        this.value = value;
    }

    @Override
    public final Object orElse(Serializable defaultValue) {
        return this.value;
    }

    @Override
    public final Object get() {
        return this.value;
    }

    @Override
    public final boolean isPresent() {
        return true;
    }

    @Override
    public final Presence transform(Function function) {
        return new PresentOptional(function.apply(this.value));
    }
}
