/*
 * Cycles through the given ad list with a counter taken modulo the list size, so with three items
 * successive calls give indexes 0, 1, 2, 0. The list passed in is kept as is, not copied.
 */
package vast;

import com.valvatec.browser.Models.AdsItemApiModel;

import java.util.ArrayList;
import java.util.List;

/** Hands out the splash config's VAST ads in turn, starting again after the last one. */
public class VastAdsQueue {
    private final List<AdsItemApiModel> items;
    private int next;

    public VastAdsQueue(List<AdsItemApiModel> items) {
        this.items = items == null ? new ArrayList<>() : items;
    }

    /** The next ad; with no ads configured, an entry whose status is off. */
    public AdsItemApiModel nextItem() {
        // With no ads, every call returns a new model and the counter does not move.
        if (items.isEmpty()) {
            return new AdsItemApiModel();
        }
        AdsItemApiModel item = items.get(next % items.size());
        next++;
        return item;
    }
}
