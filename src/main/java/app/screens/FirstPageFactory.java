package app.screens;

import app.base.PageFactory;
import app.base.PageFragment;
import app.tabs.PrimaryTabFragment;

/**
 * Factory to create fragments for the first page.
 */
public final class FirstPageFactory extends PageFactory {
    /**
     * Shared instance, yet createFragment still builds a new PrimaryTabFragment on every call;
     * nothing is cached.
     */
    public static final FirstPageFactory INSTANCE = new FirstPageFactory();

    /**
     * Create a new first-page fragment.
     *
     * @return first-page fragment
     */
    @Override
    public PageFragment createFragment() {
        return new PrimaryTabFragment();
    }
}
