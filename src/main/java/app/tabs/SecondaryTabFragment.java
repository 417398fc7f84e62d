package app.tabs;

import app.base.PageFragment;

/** The page of the secondary tab. */
public final class SecondaryTabFragment extends PageFragment {
}
