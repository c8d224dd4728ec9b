/*
 * Common base holder that takes its row view from any view binding.
 */
package com.caltatia.ui.managefamily

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class ViewedProfilesViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
