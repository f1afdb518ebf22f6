/*
 * Generic RecyclerView adapter that keeps a list of items and creates each row's holder by calling
 * the supplied inflate function on the parent. It then hands every bound row to the subclass's
 * bindData, with the row's binding, position and root view. addData swaps in the whole list at
 * once.
 */
package io.valnolix.pb.core.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<Model : Any, Binding : ViewBinding> (
    private val inflate: (LayoutInflater, ViewGroup, Boolean) -> Binding,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val data = arrayListOf<Model>()

    fun addData(newData: List<Model>) {
        // Replaces rather than appends: the old items are dropped and every row is redrawn.
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        holder as BaseAdapter<Model, Binding>.ViewHolder
        val item = data[position]
        bindData(item, holder.binding, holder.adapterPosition, holder.itemView)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    abstract fun bindData(data: Model, binding: Binding, position: Int, view: View)

    inner class ViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.root)
}
