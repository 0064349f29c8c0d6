/*
 * Shows the saved TTS history and lets the user pick or delete entries. It reads the JSON list
 * stored under "tts", in the same TtsArray format the transmit screen writes, and shows it as a
 * vertical list. Tapping an entry puts its text into the shared MegaphoneVM's ttsInfoValue and
 * goes back, where the input box observes that value.
 */
package com.garrilia.aviation.ui.fragment.megaphone

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentTtsRecordBinding
import com.garrilia.aviation.model.TtsArray
import com.garrilia.aviation.ui.adapter.TtsRecordAdapter
import com.garrilia.aviation.utils.GsonUtil
import com.garrilia.aviation.utils.MMKVUtil
import com.garrilia.aviation.vm.MegaphoneVM
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TtsRecordFragment : BaseFragment<BaseViewModel, FragmentTtsRecordBinding>() {
    private val megaphoneVM: MegaphoneVM by activityViewModels()
    val adapter by lazy { TtsRecordAdapter() }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.recycler.layoutManager = LinearLayoutManager(requireContext())
        mViewBind.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            megaphoneVM.ttsInfoValue.value = adapter.data[position]
            findNavController().navigateUp()
        }
        // After an item is removed, the adapter's remaining data is written back whole, so the
        // stored history matches the list; removing the last entry stores an empty array.
        adapter.setItemOnClicks {
            adapter.removeAt(it)
            val json = GsonUtil.toJson(TtsArray(adapter.data), TtsArray::class.java)
            MMKVUtil.encode("tts", json)
        }
        mViewBind.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        val string = MMKVUtil.decodeString("tts")
        val data: MutableList<String>? = if (!string.isNullOrEmpty()) {
            GsonUtil.fromJson(string, TtsArray::class.java)?.data
        } else {
            mutableListOf()
        }
        adapter.setList(data)
    }

}
