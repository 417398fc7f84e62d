/*
 * Shows DNS servers in a RecyclerView, picking TV or regular layouts and backgrounds from the
 * device type, and highlights the row whose name matches the stored selection. Each bind resets a
 * row to its unselected look, then applies the highlight, and attaches click listeners that
 * capture the adapter and the row's position. updateItems swaps both the list and the category and
 * toggles the empty-state view before one full refresh.
 */
package app.dns

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.helpers.DeviceHelper
import app.listeners.PositionClickListener
import androidx.core.content.ContextCompat
import com.valvatec.browser.Activity.SelectDnsActivity
import com.valvatec.browser.Models.DNSAPIModel
import com.purple.privacy.browser.R
import java.util.ArrayList

class DnsListAdapter(
    @JvmField var context: Context,
    @JvmField var items: ArrayList<DNSAPIModel>,
    var category: String,
    var emptyView: TextView,
    listener: SelectDnsActivity.DnsClickHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The handler passed to the constructor is stored under this interface type, so
     * SelectDnsActivity.DnsClickHandler must implement OnDnsActionListener for this to compile.
     */
    @JvmField var listener: OnDnsActionListener = listener

    interface OnDnsActionListener {
        fun onAction(model: DNSAPIModel?, position: Int)
    }

    /**
     * Child views are looked up once when the holder is created, so binding only sets their
     * contents. Both item layouts must provide every one of these IDs.
     */
    class DnsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val mainLayout: ConstraintLayout = itemView.findViewById(R.id.selectDnsItemViewMainLayout)
        val imageView: ImageView = itemView.findViewById(R.id.selectDnsItemViewImage)
        val titleView: TextView = itemView.findViewById(R.id.selectDnsItemViewTitle)
        val primaryAddressView: TextView = itemView.findViewById(R.id.selectDnsItemViewPrimaryAddressValue)
        val secondaryAddressView: TextView = itemView.findViewById(R.id.selectDnsItemViewSecondaryAddressValue)
        val buttonLayout: ConstraintLayout = itemView.findViewById(R.id.selectDnsItemViewButtonLayout)
        val editButton: ImageView = itemView.findViewById(R.id.selectDnsItemViewEditButton)
        val deleteButton: ImageView = itemView.findViewById(R.id.selectDnsItemViewDeleteButton)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates DnsViewHolder instances.
        val viewHolder = holder as DnsViewHolder
        // The edit and delete buttons appear only when the category is exactly "my dns". In every
        // other category GONE hides them and also removes the space they would take.
        if (category == "my dns") {
            viewHolder.buttonLayout.visibility = View.VISIBLE
        } else {
            viewHolder.buttonLayout.visibility = View.GONE
        }

        // The background and icon are reset to the unselected state first because holders are
        // reused. Without this, a row recycled from the selected item would keep its highlight.
        if (DeviceHelper.getDeviceType(context) == "TV") {
            viewHolder.mainLayout.background =
                ContextCompat.getDrawable(context,
                    R.drawable.select_dns_item_holder_not_selected_bg_tv
                )
        } else {
            viewHolder.mainLayout.background =
                ContextCompat.getDrawable(context,
                    R.drawable.select_dns_item_holder_not_selected_bg
                )
        }
        viewHolder.imageView.setImageResource(R.drawable.dns_item_view_not_selected_icon)
        // Selection is matched by DNS name alone. If no selection is stored, the row keeps its
        // reset look, and if two items share the selected name, both are highlighted.
        val model =
            DeviceHelper.getSelectedDns(context)
        if (model != null) {
            if (model.getDNSName() == items[position].getDNSName()) {
                if (DeviceHelper.getDeviceType(context) == "TV") {
                    viewHolder.mainLayout.background =
                        ContextCompat.getDrawable(context,
                            R.drawable.select_dns_item_holder_selected_bg_tv
                        )
                } else {
                    viewHolder.mainLayout.background =
                        ContextCompat.getDrawable(context,
                            R.drawable.select_dns_item_holder_selected_bg
                        )
                }
                viewHolder.imageView.setImageResource(R.drawable.dns_item_view_selected_icon)
            }
        }
        viewHolder.titleView.text = items[position].getDNSName()
        viewHolder.primaryAddressView.text = items[position].getPrimary()
        viewHolder.secondaryAddressView.text = items[position].getSecondary()
        // Listeners are rebuilt on every bind, so each one captures the position of the item this
        // holder now shows.
        viewHolder.mainLayout.setOnClickListener(ServerActivateClickListener(this, viewHolder, position ))
        viewHolder.editButton.setOnClickListener(PositionClickListener(this, position, 1))
        viewHolder.deleteButton.setOnClickListener(ServerDeleteClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The layout is chosen per holder from the device type, matching the TV and regular
        // backgrounds used when binding.
        val viewHolder: DnsViewHolder = if (DeviceHelper.getDeviceType(context) == "TV") {
            val inflater = LayoutInflater.from(parent.context)
            val itemView: View =
                inflater.inflate(R.layout.select_dns_item_holder_tv, parent, false)
            DnsViewHolder(itemView)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val itemView: View =
                inflater.inflate(R.layout.select_dns_item_holder, parent, false)
            DnsViewHolder(itemView)
        }
        return viewHolder
    }

    /**
     * Category and items are both set before notifyDataSetChanged(), so button visibility and
     * contents come from the same update.
     */
    fun updateItems(category: String, items: ArrayList<DNSAPIModel>) {
        // The empty view follows the size of the new list, so an empty update shows it even if the
        // old list had entries.
        if (items.size == 0) {
            emptyView.visibility = View.VISIBLE
        } else {
            emptyView.visibility = View.GONE
        }
        // The caller's list is kept by reference, so later changes to it reach the rows only after
        // another notify.
        this.items = items
        this.category = category
        notifyDataSetChanged()
    }

}
