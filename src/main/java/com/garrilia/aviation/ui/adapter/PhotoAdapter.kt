/*
 * Binds a grid of drone media where rows with mType 1 are full-width section titles and the other
 * rows are photo cells. Each photo cell shows an upload icon, a selection checkbox and a
 * thumbnail. The thumbnail is either the media file's cached bitmap or one pulled from the camera
 * in the background. The selectionMode flag is shared by the full bind and the payload bind.
 * switchSelectionMode flips it and sends TYPE_PHOTO_SHOW_HIDE, so that only checkbox visibility is
 * redrawn and images are not reloaded.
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
import com.garrilia.aviation.databinding.AdapterItemPhotoBinding
import com.garrilia.aviation.model.CustomDJDATA
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.utils.common.ContextUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class PhotoAdapter() :BaseQuickAdapter<CustomDJDATA, BaseDataBindingHolder<AdapterItemPhotoBinding>>(R.layout.adapter_item_photo,null){

    /**
     * Payload codes given to notifyItemChanged or notifyItemRangeChanged; the payload overload of
     * convert switches on them to update a single part of a cell.
     */
    companion object{
        const val TYPE_PHOTO_SELECTED = 1

        const val TYPE_PHOTO_UNSELECTED = 2

        const val TYPE_PHOTO_SHOW_HIDE = 3

        const val TYPE_REMOVE = 4
    }

    /**
     * Read by both bind paths to decide checkbox visibility; only switchSelectionMode changes it.
     */
    private var selectionMode = false

    init {
        // Registering the checkbox makes BaseQuickAdapter's child click listener fire for taps on
        // it.
        addChildClickViewIds(R.id.cb_select_delete_photo)
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemPhotoBinding>, item: CustomDJDATA) {
        val dataBinding = holder.dataBinding ?: return

        // Type 1 is a title row, not a photo
        if (item.mType == 1){
            dataBinding.tvTitle.visibility = View.VISIBLE
            dataBinding.ivPic.visibility = View.GONE
            dataBinding.tvTitle.text = item.mTitle
            return
        }

        // The cloud icon marks files not yet uploaded, so it is hidden only when mIsUpload is
        // exactly 1.
        if (item.mIsUpload == 1){
            dataBinding.ivUploadCloudy.visibility = View.GONE
        }else{
            dataBinding.ivUploadCloudy.visibility = View.VISIBLE
        }

        dataBinding.tvTitle.visibility = View.GONE

        dataBinding.ivPic.visibility = View.VISIBLE

        // The tag records which file this recycled view currently belongs to; the async thumbnail
        // callbacks compare against it before drawing.
        dataBinding.ivPic.tag = item.mMediaFile?.fileName

        // Only the value 2 counts as selected; any other value leaves the checkbox unselected.
        dataBinding.cbSelectDeletePhoto.isSelected = item.mIsSelect == 2

        dataBinding.cbSelectDeletePhoto.visibility = if (selectionMode) View.VISIBLE else View.GONE

        if (item.mMediaFile?.thumbNail != null) {

            dataBinding.ivPic.setImageBitmap(item.mMediaFile?.thumbNail)

        } else {

            // No cached thumbnail, so one is requested from the camera; both outcomes are posted
            // to the main thread before any view is touched.
            item.mMediaFile?.pullThumbnailFromCamera(object : CommonCallbacks.CompletionCallbackWithParam<Bitmap> {
                override fun onSuccess(t: Bitmap?) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        // Skip if the view has been recycled for another file meanwhile
                        if (item.mMediaFile?.fileName == dataBinding.ivPic.tag){
                            dataBinding.ivPic.setImageBitmap(t)
                        }
                    }
                }

                override fun onFailure(error: IDJIError) {
                    AndroidSchedulers.mainThread().scheduleDirect {
                        // On failure the aircraft drawable is shown as a placeholder, guarded by
                        // the same file-name tag check as the success path.
                        if (item.mMediaFile?.fileName == dataBinding.ivPic.tag) dataBinding.ivPic.setImageDrawable(ContextCompat.getDrawable(ContextUtil.getContext(),R.drawable.aircraft))
                    }
                }
            })
        }
    }

    override fun convert(holder: BaseDataBindingHolder<AdapterItemPhotoBinding>, item: CustomDJDATA,payloads: List<Any>) {
        val dataBinding = holder.dataBinding ?: return

        // Only the first payload is read, so if several updates are merged into one bind the later
        // codes are ignored.
        when(payloads[0]){
            TYPE_PHOTO_SELECTED ->{
                dataBinding.cbSelectDeletePhoto.isSelected = true
            }
            TYPE_PHOTO_UNSELECTED ->{
                dataBinding.cbSelectDeletePhoto.isSelected = false
            }
            TYPE_PHOTO_SHOW_HIDE ->{
                // Title rows keep their checkbox untouched; only photo rows (mType 2) follow the
                // selection mode.
                if (item.mType == 2){
                    dataBinding.cbSelectDeletePhoto.visibility = if (selectionMode) View.VISIBLE else View.GONE
                }
            }

            // Re-reads mIsUpload and redraws only the cloud icon, leaving thumbnail and checkbox
            // as they are.
            TYPE_REMOVE ->{
                if (item.mIsUpload == 1){
                    dataBinding.ivUploadCloudy.visibility = View.GONE
                }else{
                    dataBinding.ivUploadCloudy.visibility = View.VISIBLE
                }

            }
        }

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)

        val gridManager = recyclerView.layoutManager

        // The span lookup is only installed when the list uses a grid layout manager.
        if (gridManager is GridLayoutManager){
            gridManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                override fun getSpanSize(position: Int): Int {
                    // With spanCount 4, a title row returns 4 and fills the whole row, while each
                    // photo returns 1, giving four photos per line.
                    return if (getItem(position).mType == 1){
                        gridManager.spanCount
                    }else{
                        1
                    }
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun switchSelectionMode(){
        selectionMode = !selectionMode

        // Sending the payload to every row runs the TYPE_PHOTO_SHOW_HIDE branch instead of a full
        // rebind, so no thumbnails are fetched again.
        notifyItemRangeChanged(0,itemCount, TYPE_PHOTO_SHOW_HIDE)
    }

}
