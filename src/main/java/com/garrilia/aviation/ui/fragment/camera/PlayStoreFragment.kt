/*
 * Shows the video storage page: a rounded panel whose title bar back button returns to the
 * previous destination.
 */
package com.garrilia.aviation.ui.fragment.camera

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import com.garrilia.aviation.R
import com.garrilia.aviation.base.BaseFragment
import com.garrilia.aviation.databinding.FragmentPlayStoreBinding
import com.garrilia.aviation.utils.clipViewRoundRect
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PlayStoreFragment :
    BaseFragment<BaseViewModel, FragmentPlayStoreBinding>(), View.OnClickListener {
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.setOnClick(this)
        mViewBind.includeTitleBar.tvTile.text = "视频存储"
        val cornerRadius = 4f
        mViewBind.root.clipViewRoundRect(cornerRadius)
    }

    override fun onClick(v: View?) {
        // Only the back button is handled; other clicks routed here by setOnClick are ignored.
        if (v?.id == R.id.tv_back){
            findNavController().navigateUp()
        }
    }
}
