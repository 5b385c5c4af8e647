/*
 * Binds the home list of reminders to two row layouts through data binding. The adapter keeps its
 * own copy of the list, which setData replaces as a whole. The row layout depends on the position
 * and on a process-wide pinned id. Each bind sets the reminder, writes the server's day mark into
 * the mark texts, and installs a click listener that checks the process-wide user id before it
 * either opens the details or posts a login request on EventBus.
 */
package com.cytevia.desktopdatecountdown.adapter.recycle

import android.content.Context
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cytevia.desktopdatecountdown.R
import com.cytevia.desktopdatecountdown.beans.respone.service.AppRemind
import com.cytevia.desktopdatecountdown.constants.Constants
import com.cytevia.desktopdatecountdown.databinding.AdapterHomeBinding
import com.cytevia.desktopdatecountdown.databinding.AdapterHomeTopBinding
import com.cytevia.desktopdatecountdown.presenter.desk.EditDateDetailsActivity

import org.greenrobot.eventbus.EventBus

/**
 * Home list. Row 0 uses the large adapter_home_top card when it is the pinned reminder
 * (Constants.appRemindId); every other row uses adapter_home. A tap opens the reminder's details,
 * or asks a guest to log in ("PleaseLogin").
 */
class RecyclerHomeAdapter(list: ArrayList<AppRemind>?, context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter's own list. The constructor and setData copy into it, so changes to the caller's
     * list are not seen here until setData runs again.
     */
    var list: ArrayList<AppRemind> = ArrayList()
    var context: Context = context

    init {
        if (list != null) {
            this.list.addAll(list)
        }
    }

    fun setData(list: ArrayList<AppRemind>?) {
        this.list.clear()
        if (list != null) {
            this.list.addAll(list)
        }
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // The top card needs all three conditions: position 0, a nonzero pinned id, and a first
        // reminder carrying that id. E.g. with appRemindId 5 and list[0].id 5, row 0 is TYPE_TOP.
        // If the pinned reminder sits at row 3 instead, every row gets the plain layout.
        return if (position == 0 && Constants.appRemindId != 0L && list[0].id == Constants.appRemindId) TYPE_TOP else TYPE_ITEM
    }

    override fun getItemId(position: Int): Long {
        // The ids come from the reminders. RecyclerView uses them only when stable ids are
        // switched on, and this class does not switch them on.
        return list[position].id
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == TYPE_TOP) {
            TopViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_home_top, parent, false))
        } else {
            HomeViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_home, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val appRemind = list[position]
        // 还有 / 已经 / 就在今天, as the server computed it for today.
        val hadMark = appRemind.remindHadMark ?: ""
        if (holder is TopViewHolder) {
            holder.mBindingInner.setData(appRemind)
            holder.mBindingInner.tvHadOne.text = hadMark
            holder.mBindingInner.executePendingBindings()
        } else if (holder is HomeViewHolder) {
            holder.mBindingInner.setData(appRemind)
            // A day already past shows the second style.
            val past = "已经" == hadMark
            holder.mBindingInner.reOne.visibility = if (past) View.GONE else View.VISIBLE
            holder.mBindingInner.reTwo.visibility = if (past) View.VISIBLE else View.GONE
            holder.mBindingInner.tvHadOne.text = hadMark
            holder.mBindingInner.tvHadTwo.text = hadMark
            holder.mBindingInner.executePendingBindings()
        }
        holder.itemView.setOnClickListener {
            if (Constants.userId == 0L) {
                EventBus.getDefault().post("PleaseLogin")
            } else {
                val intent = Intent(context, EditDateDetailsActivity::class.java)
                // Reads the holder's position at click time rather than the bound position, so the
                // reminder sent under "remind" matches the row as it stands now.
                intent.putExtra("remind", list[holder.adapterPosition])
                context.startActivity(intent)
            }
        }
    }

    class TopViewHolder(var mBindingInner: AdapterHomeTopBinding) : RecyclerView.ViewHolder(mBindingInner.root)

    class HomeViewHolder(var mBindingInner: AdapterHomeBinding) : RecyclerView.ViewHolder(mBindingInner.root)

    companion object {
        const val TYPE_TOP = 1
        const val TYPE_ITEM = 2
    }
}
