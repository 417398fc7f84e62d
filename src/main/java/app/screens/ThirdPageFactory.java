package app.screens;

import app.base.PageFactory;
import app.base.PageFragment;
import app.tabs.TertiaryTabFragment;

/**
 * Factory to create fragments for the third page.
 */
public final class ThirdPageFactory extends PageFactory {
    /**
     * Shared instance, yet createFragment still builds a new TertiaryTabFragment on every call;
     * nothing is cached.
     */
    public static final ThirdPageFactory INSTANCE = new ThirdPageFactory();

    /**
     * Create a new third-page fragment.
     *
     * @return third-page fragment
     */
    @Override
    public PageFragment createFragment() {
        return new TertiaryTabFragment();
    }
}
