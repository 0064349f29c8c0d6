/*
 * Binds each ChildAccount to a team row, showing the nickname as the account and the user name as
 * the name. It also registers the edit and delete icons as child click targets for the host's
 * listener.
 */
package com.garrilia.aviation.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilia.aviation.R
import com.garrilia.aviation.databinding.AdapterItemTeamBinding
import com.garrilia.aviation.model.ChildAccount

class TeamAdapter :BaseQuickAdapter<ChildAccount, BaseDataBindingHolder<AdapterItemTeamBinding>>(R.layout.adapter_item_team) {
    init {
        addChildClickViewIds(R.id.iv_team_edit,R.id.iv_team_delete)
    }
    override fun convert(holder: BaseDataBindingHolder<AdapterItemTeamBinding>, item: ChildAccount) {
        holder.dataBinding?.apply {
            this.tvTeamAccount.text=item.mNickName
            // The role label is the same fixed text on every row, whatever the item holds.
            this.tvTeamRole.text="子账号"
            this.tvTeamName.text=item.mUserName
        }
    }
}
