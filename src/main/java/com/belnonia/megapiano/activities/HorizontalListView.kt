/*
 * Lays out every adapter view in one horizontal LinearLayout inside a scroll view. The whole row
 * is rebuilt whenever the adapter is set or reports a change. No views are recycled, since each
 * fill passes a null convertView.
 */
package com.belnonia.megapiano.activities

import android.content.Context
import android.database.DataSetObserver
import android.util.AttributeSet
import android.widget.AdapterView
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.ListAdapter

/**
 * A horizontally scrolling row of the views an adapter makes; a tap on one reports its position
 * to onItemClickListener (with no AdapterView parent).
 */
class HorizontalListView(context: Context, attrs: AttributeSet?) : HorizontalScrollView(context, attrs) {
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private val observer = object : DataSetObserver() {
        override fun onChanged() = fill()
        override fun onInvalidated() = fill()
    }

    var onItemClickListener: AdapterView.OnItemClickListener? = null

    var adapter: ListAdapter? = null
        set(value) {
            // Unregistering first keeps an old adapter's changes from refilling the row.
            field?.unregisterDataSetObserver(observer)
            field = value
            value?.registerDataSetObserver(observer)
            fill()
        }

    init {
        addView(row)
    }

    private fun fill() {
        row.removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.count) {
            val child = adapter.getView(position, null, row)
            // The listener is read at click time, so one set after the fill still gets the taps.
            child.setOnClickListener { onItemClickListener?.onItemClick(null, it, position, adapter.getItemId(position)) }
            row.addView(child)
        }
    }
}
