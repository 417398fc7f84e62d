package app.tabs;

import app.base.PageFragment;

/** The page of the primary tab. */
public final class PrimaryTabFragment extends PageFragment {
}
