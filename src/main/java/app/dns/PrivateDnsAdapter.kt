/*
 * Lists private DNS filtering options in a RecyclerView, giving each row an icon and a description
 * chosen by its title, and highlights the row whose title equals the stored selected DNS name.
 * Layouts and backgrounds switch between TV and regular variants based on the device type. Each
 * bind resets the background before highlighting and attaches a click listener that carries the
 * adapter and the position. updateItems replaces the list and toggles the empty-state view before
 * a full refresh.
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
import androidx.core.content.ContextCompat
import com.valvatec.browser.Activity.SelectDnsActivity
import com.valvatec.browser.Models.DNSAPIModel
import com.valvatec.browser.Models.PrivateDNSApiModel
import com.purple.privacy.browser.R
import java.util.ArrayList

class PrivateDnsAdapter(
    @JvmField var context: Context,
    @JvmField var items: ArrayList<PrivateDNSApiModel>,
    var emptyView: TextView,
    listener: SelectDnsActivity.PrivateDnsClickHandler
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The handler passed to the constructor is stored under this interface type, so
     * SelectDnsActivity.PrivateDnsClickHandler must implement OnPrivateDnsClickListener for this
     * to compile.
     */
    @JvmField var listener: OnPrivateDnsClickListener = listener

    interface OnPrivateDnsClickListener {
        fun onClick(model: DNSAPIModel?, position: Int)
    }

    /**
     * Holds the four child views, looked up once per holder. Both private item layouts must define
     * these IDs.
     */
    class PrivateDnsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField val mainLayout: ConstraintLayout = itemView.findViewById(R.id.selectPrivateDnsItemViewMainLayout)
        val titleView: TextView = itemView.findViewById(R.id.selectPrivateDnsItemViewTitle)
        val imageView: ImageView = itemView.findViewById(R.id.selectPrivateDnsItemViewImage)
        val descriptionView: TextView = itemView.findViewById(R.id.selectPrivateDnsItemViewDescriptionText)

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates PrivateDnsViewHolder instances.
        val viewHolder = holder as PrivateDnsViewHolder
        viewHolder.titleView.text = items[position].getTitle().toString()

        // The icon and text are picked by exact title match. Any other title, such as "family
        // shield" in lower case, falls through to the ads-blocking icon and text.
        when {
            items[position].getTitle().toString() == "Family Shield" -> {
                viewHolder.imageView.setImageResource(R.drawable.family_shield)
                viewHolder.descriptionView.text =
                    "Safe Internet Portal for Family is the perfect way to protect your kids from inapproriate content on the Internet."
            }
            items[position].getTitle().toString() == "Adult Blocking" -> {
                viewHolder.imageView.setImageResource(R.drawable.adult_blocking)
                viewHolder.descriptionView.text =
                    "Block access of adult content/websites on your browser."
            }
            items[position].getTitle().toString() == "Security Blocking" -> {
                viewHolder.imageView.setImageResource(R.drawable.security_blocking)
                viewHolder.descriptionView.text =
                    "Block malicious or unwanted websites and provide seamless experiance."
            }
            else -> {
                viewHolder.imageView.setImageResource(R.drawable.ads_blocking)
                viewHolder.descriptionView.text =
                    "Block annoying ads from website or apps and provide best user experiance."
            }
        }

        val model =
            DeviceHelper.getSelectedDns(context)
        DeviceHelper.getDeviceType(context)

        // The background is reset to unselected first because holders are recycled, so a reused
        // row cannot keep another item's highlight.
        if (DeviceHelper.getDeviceType(context) == "TV") {
            viewHolder.mainLayout.background =
                ContextCompat.getDrawable(context, R.drawable.select_dns_item_holder_not_selected_bg_tv)
        } else {
            viewHolder.mainLayout.background =
                ContextCompat.getDrawable(context, R.drawable.select_dns_item_holder_not_selected_bg)
        }

        if (model != null) {
            // A private entry counts as selected when the stored DNS name equals its title. Unlike
            // DnsListAdapter, only the background changes here, and the icon stays as set above.
            if (model.getDNSName() == items[position].getTitle()) {
                if (DeviceHelper.getDeviceType(context) == "TV") {
                    viewHolder.mainLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.select_dns_item_holder_selected_bg_tv)
                } else {
                    viewHolder.mainLayout.background =
                        ContextCompat.getDrawable(context, R.drawable.select_dns_item_holder_selected_bg)
                }
            }
        }

        // The listener captures the position bound now. notifyDataSetChanged in updateItems
        // rebinds every row, so the positions follow the new list.
        viewHolder.mainLayout.setOnClickListener(PrivateDnsItemClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // TV devices get the TV row layout, and every other device type gets the regular one.
        val viewHolder: PrivateDnsViewHolder = if (DeviceHelper.getDeviceType(context) == "TV") {
            val inflater = LayoutInflater.from(parent.context)
            val itemView: View =
                inflater.inflate(R.layout.select_private_dns_item_holder_tv, parent, false)
            PrivateDnsViewHolder(itemView)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val itemView: View =
                inflater.inflate(R.layout.select_private_dns_item_holder, parent, false)
            PrivateDnsViewHolder(itemView)
        }
        return viewHolder
    }

    fun updateItems(items: ArrayList<PrivateDNSApiModel>) {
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
        notifyDataSetChanged()
    }

}
