package app.tabs;

import app.base.PageFragment;

/** The page of the tertiary tab. */
public final class TertiaryTabFragment extends PageFragment {
}
