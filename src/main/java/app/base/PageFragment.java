package app.base;

import androidx.fragment.app.Fragment;

/** A tab page made by a PageFactory. */
public abstract class PageFragment extends Fragment {
}
