/*
 * Keeps the MoreNews screen's tab labels in step with its ViewPager: each time a page is selected,
 * every tab's label is recolored so the selected one is black and the rest gray.
 */
package app.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valvatec.browser.Activity.MoreNews;
import com.purple.privacy.browser.R;

import androidx.core.content.ContextCompat;

/**
 * Page change callback for the news pager; only onPageSelected does work, the other two are empty.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

    public final MoreNews news;

    public TabPageChangeListener(MoreNews news) {
        this.news = news;
    }

    // Highlights the label of the selected tab and greys out the others
    @Override
    public final void onPageSelected(int position) {
        // Each tab view is cast to LinearLayout and its child at index 1 to TextView, so the label
        // must sit in that slot.
        for (int i = 0; i < news.tabLayout.getTabCount(); i++) {
            LinearLayout linearLayout = null;
            try {
                linearLayout = (LinearLayout) news.tabLayout.getTabAt(i).view;
                // Example: with three tabs and position 1, tab 1 gets R.color.Black and tabs 0 and
                // 2 get R.color.gray; the activity serves as the Context for resolving colors.
                if (position == i) {
                    ((TextView) linearLayout.getChildAt(1)).setTextColor(ContextCompat.getColor(news, R.color.Black));
                } else {
                    ((TextView) linearLayout.getChildAt(1)).setTextColor(ContextCompat.getColor(news, R.color.gray));
                }
            } catch (Exception e) {
                e.printStackTrace();
                // A failure, such as a null tab or a child that is not a TextView, ends the whole
                // loop, so later tabs keep their old colors.
                return;
            }
        }
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
