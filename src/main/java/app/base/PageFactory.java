/*
 * Subclasses decide which PageFragment a page gets; nothing is cached here.
 */
package app.base;

/** Makes the fragment of one tab page. */
public abstract class PageFactory {
    public abstract PageFragment createFragment();
}
