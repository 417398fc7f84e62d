package app.viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * [CreationExtras] that starts empty or with the entries of another [CreationExtras].
 */
public class MutableCreationExtras : CreationExtras {

    /**
     * Seeds from Empty, so this form starts with no entries.
     */
    public constructor() : this(CreationExtras.Empty)

    /**
     * Create a new [MutableCreationExtras] from another [CreationExtras] object.
     *
     * @param initialExtras initial extras for this object
     */
    public constructor(
        initialExtras: CreationExtras
    ) : super() {
        // Adds every entry of initialExtras to this object's own map.
        map.putAll(initialExtras.map)
    }
}
