package app.screens;

import app.base.PageFactory;
import app.base.PageFragment;
import app.tabs.SecondaryTabFragment;

/**
 * Factory to create fragments for the second page.
 */
public final class SecondPageFactory extends PageFactory {
    /**
     * Shared instance, yet createFragment still builds a new SecondaryTabFragment on every call;
     * nothing is cached.
     */
    public static final SecondPageFactory INSTANCE = new SecondPageFactory();

    /**
     * Create a new second-page fragment.
     *
     * @return second-page fragment
     */
    @Override
    public PageFragment createFragment() {
        return new SecondaryTabFragment();
    }
}
