/*
 * Lists audio files by name, with play and delete buttons and inline renaming. Each row starts in
 * view mode; tapping the name swaps in an edit box and a confirm button, and confirm checks the
 * typed base name against every file in the list before reporting it. The adapter never changes
 * the files or its own data; play, delete and rename are reported through three optional callbacks
 * that the caller sets.
 */
package com.garrilia.aviation.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.ItemMegAudioRecordLayoutBinding
import com.garrilia.aviation.utils.addClickStretchEffect
import com.garrilia.aviation.utils.setOnIntervalClick
import java.io.File

class MegAudioRecordAdapter():
    BaseQuickAdapter<File, BaseDataBindingHolder<ItemMegAudioRecordLayoutBinding>>(
    R.layout.item_meg_audio_record_layout){

    private var itemUp:((File)->Unit)? = null

    private var itemDel:((File,Int)->Unit)? = null

    private var itemEditUp:((String,Int)->Unit)? = null

    fun setItemOnClicks(itemUp:((File)->Unit)?=null){
        this.itemUp = itemUp
    }

    fun setItemDelOnClicks(itemDel:((File,Int)->Unit)?=null){
        this.itemDel = itemDel
    }

    fun setItemEditUps(itemEditUp:((String,Int)->Unit)?=null){
        this.itemEditUp = itemEditUp
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemMegAudioRecordLayoutBinding>,
        item: File
    ) {
        // Resets the row to view mode on every bind, so a recycled row never keeps another file's
        // edit state.
        holder.dataBinding?.let {
            it.tvContent.text = item.name
            it.tvContent.visibility = View.VISIBLE
            it.editContent.visibility = View.GONE
            it.config.visibility = View.GONE
            it.audioPlay.setOnClickListener {
                itemUp?.let { it1 -> it1(item) }
            }
            it.audioPlay.addClickStretchEffect()
            it.imgAudioDelete.setOnClickListener {
                // holder.layoutPosition is read at tap time, so the index reported is the row's
                // current position.
                itemDel?.let { it1 -> it1(item,holder.layoutPosition) }
            }
            it.imgAudioDelete.addClickStretchEffect()
            // Pre-fills the edit box with the full file name, extension included.
            it.tvContent.setOnClickListener {_->
                it.tvContent.visibility = View.GONE
                it.editContent.visibility = View.VISIBLE
                it.config.visibility = View.VISIBLE
                it.editContent.setText(item.name)
            }
            it.config.addClickStretchEffect()
            it.config.setOnIntervalClick(2000)
            it.config.setOnClickListener {_->
                if (it.editContent.getText().toString().isNotEmpty()) {
                    var anInt = 0
                    // Compares the typed base name against every file's base name in the list.
                    for (f in data) {
                        // Compares only the text before the first dot; for example, "take1.mp3"
                        // and typed "take1.wav" clash. The row's own file is included in the
                        // check, so leaving the name unchanged counts as a clash and nothing is
                        // reported.
                        if (f.name.split(".")[0] == it.editContent.getText().toString().split(".")[0]) {
                            anInt = 1
                        }
                    }
                    // When no clash is found, the typed base name (with the extension dropped) and
                    // the row position go to itemEditUp. A clash is dropped without any notice.
                    if (anInt == 0) {
                        var name = it.editContent.getText().toString().split(".")
                        itemEditUp?.let { it1 -> it1(name[0],holder.layoutPosition) }
                    }
                    // Edit mode closes whether or not a rename was reported. An empty box skips
                    // this whole block, so edit mode stays open.
                    it.tvContent.visibility = View.VISIBLE
                    it.editContent.visibility = View.GONE
                    it.config.visibility = View.GONE
                }
            }
        }
    }
}
