/*
 * Lists template thumbnails from the app's assets in a RecyclerView. The item count follows
 * thumbFiles, and themeName picks the asset folder each thumbnail is loaded from. Holders are
 * sized from the screen width when they are created, and each bound item gets a touch listener
 * built around its position.
 */
package app.ui.click

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import ads.core.handler.NetworkUtils
import ads.core.handler.TouchFeedbackListener
import ads.core.handler.TouchState
import app.shared.data.local.store.prefs.AppPrefs
import com.draromex.digital.compass.R
import com.draromex.digital.compass.models.TemplateCompass

class TemplateAdapter(
    val onClickTemplate: (position: Int) -> Unit
) : RecyclerView.Adapter<TemplateAdapter.ThemeViewHolder>() {

    lateinit var mContext: Context
    var themeName: String? = null
    var thumbFiles = ArrayList<String>()
    var templateList = ArrayList<TemplateCompass>()
    /**
     * Both branches give thumbFiles.size, and templateList does not affect the count.
     */
    override fun getItemCount(): Int = if (thumbFiles.isNotEmpty()) thumbFiles.size else 0

    override fun onBindViewHolder(holder: ThemeViewHolder, position: Int) {
        if (themeName == "Background") {
            holder.itemView.findViewById<ImageView>(R.id.img_theme).scaleType =
                ImageView.ScaleType.CENTER_CROP
        }

        val uri = "file:///android_asset/template/$themeName/thumb/${thumbFiles[position]}"
        AppPrefs.loadImage(this.mContext, holder.itemView.findViewById(R.id.img_theme), uri)

        // Item clicks go through the library's touch-feedback listener
        with(NetworkUtils.getInstance()) {
            // The position is captured at bind time and handed to ClickListener together with this
            // adapter.
            holder.itemView.setOnTouchListener(TouchFeedbackListener(this, TouchState(this, holder.itemView, ClickListener(this@TemplateAdapter, position))))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThemeViewHolder {
        // This is set here, before any bind, so that onBindViewHolder can use the lateinit
        // context.
        this.mContext = parent.context
        val itemBinding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(mContext),
                R.layout.item_theme,
                parent,
                false
            )
        return ThemeViewHolder(itemBinding)
    }

    inner class ThemeViewHolder(var binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            val widthDevice = AppPrefs.getDisplayMetrics().widthPixels
            binding.root.findViewById<ImageView>(R.id.img_theme).apply {
                // The thumbnail is 330/1080 of the screen width with a 330:500 shape, so a
                // 720-pixel screen gives 220 by 333 after integer division.
                val widthIV = widthDevice * 330/1080
                layoutParams.width = widthIV
                layoutParams.height = widthIV * 500/330
            }
        }
    }

}
