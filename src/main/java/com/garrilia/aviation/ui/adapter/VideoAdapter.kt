/*
 * Shows a grid of CustomDJDATA entries: entries with mType 1 are titles spanning a full row, and
 * the rest are thumbnails with a selection checkbox and an upload icon. A full bind loads the
 * thumbnail from the media file or from the camera. A partial bind, keyed by the companion payload
 * codes, changes only the checkbox state, its visibility or the upload icon. switchSelectionMode
 * flips the shared selectionMode flag and sends a visibility payload to every row.
 */
package com.garrilia.aviation.ui.adapter

import android.graphics.Bitmap
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemVideoBinding
import com.garrilia.aviation.model.CustomDJDATA

import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.utils.common.ContextUtil

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class VideoAdapter  : BaseQuickAdapter<CustomDJDATA, BaseDataBindingHolder<AdapterItemVideoBinding>>(R.layout.adapter_item_video){

    /**
     * Payload codes passed with item change notifications; the payload convert reads them to
     * update one part of a cell without a full rebind.
     */
    companion object{
        const val TYPE_PHOTO_SELECTED : Int = 1
        const val TYPE_PHOTO_UNSELECTED : Int = 2
        const val TYPE_PHOTO_SHOW_HIDE : Int = 3
        const val TYPE_REMOVE =4
    }

    /**
     * Read by both convert overloads, so freshly bound cells and cells refreshed by payload show
     * the checkbox the same way.
     */
    private var selectionMode = false

    init {
        addChildClickViewIds(R.id.cb_select_delete_video)
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Only a GridLayoutManager gets a span lookup; any other layout manager keeps its own
        // sizing.
        recyclerView.layoutManager.let {
            if (it is GridLayoutManager) {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // Titles fill a whole row. With spanCount 4, a title at position 0 takes 4
                        // spans and each media item after it takes 1, so titles split the grid
                        // into sections.
                        return if (getItem(position).mType == 1) {
                            it.spanCount
                        } else {
                            1
                        }
                    }
                }
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemVideoBinding>,
                         item: CustomDJDATA,
                         payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        holder.dataBinding?.apply {
            // Only the first payload is read, so if several updates are merged into one bind, the
            // rest are ignored.
            when(payloads[0]){
                TYPE_PHOTO_SELECTED -> {
                    this.cbSelectDeleteVideo.isSelected = true
                }
                TYPE_PHOTO_UNSELECTED -> {
                    this.cbSelectDeleteVideo.isSelected = false
                }
                TYPE_PHOTO_SHOW_HIDE -> {
                    // Title rows never show the checkbox, so its visibility is only changed on
                    // media rows.
                    if(item.mType==2){
                        this.cbSelectDeleteVideo.visibility = if (selectionMode) View.VISIBLE else View.GONE
                    }
                }
                TYPE_REMOVE->{
                    // An mIsUpload of 1 hides the cloud icon; any other value shows it.
                    if(item.mIsUpload==1){
                        this.ivUploadCloudy.visibility=View.GONE
                    }else{
                        this.ivUploadCloudy.visibility=View.VISIBLE
                    }
                }
                else -> {}
            }
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemVideoBinding>, item: CustomDJDATA) {
        holder.dataBinding?.apply {
            if(item.mType==1){
                this.tvTitle.visibility=View.VISIBLE
                this.ivPic.visibility=View.GONE
                this.tvTitle.text=item.mTitle
            }else{
                // INVISIBLE rather than GONE keeps the title's space in the layout of media cells.
                this.tvTitle.visibility=View.INVISIBLE
                this.ivPic.visibility=View.VISIBLE
                // An mIsSelect of 2 marks the entry as selected; any other value leaves the
                // checkbox unselected.
                this.cbSelectDeleteVideo.isSelected=item.mIsSelect==2
                this.cbSelectDeleteVideo.visibility = if (selectionMode) View.VISIBLE else View.GONE
                // A cached thumbnail is shown at once; otherwise it is fetched from the camera
                // asynchronously, and the file name on the view lets a late answer check the cell.
                this.ivPic.tag = item.mMediaFile?.fileName
                if(item.mMediaFile?.thumbNail!=null){
                    this.ivPic.setImageBitmap(item.mMediaFile?.thumbNail)
                }else{
                    item.mMediaFile?.pullThumbnailFromCamera(object :
                        CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
                        override fun onSuccess(bitmap: Bitmap) {
                            // View changes from the callback are posted to the main thread before
                            // touching the ImageView.
                            AndroidSchedulers.mainThread().scheduleDirect {
                                if (item.mMediaFile?.fileName == this@apply.ivPic.tag) this@apply.ivPic.setImageBitmap(bitmap) }
                        }
                        // On failure the cell falls back to the aircraft drawable, under the same
                        // file-name check.
                        override fun onFailure(error: IDJIError) {
                            AndroidSchedulers.mainThread().scheduleDirect {
                                if (item.mMediaFile?.fileName == this@apply.ivPic.tag) this@apply.ivPic.setImageDrawable(
                                    ContextCompat.getDrawable(
                                        ContextUtil.getContext(),
                                        R.drawable.aircraft
                                    )
                                )
                            }
                        }
                    })
                }
            }
        }
    }

    fun switchSelectionMode() {
        selectionMode = !selectionMode
        // A payload update reaches only the payload convert, so changing the mode does not fetch
        // thumbnails again.
        notifyItemRangeChanged(0, itemCount, TYPE_PHOTO_SHOW_HIDE)
    }

    // Every position gets its own view type, so holders are never reused across positions
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
