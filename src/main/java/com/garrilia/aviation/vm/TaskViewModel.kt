/*
 * Holds task-screen state and loads work records and the plan list from HttpManager's
 * serviceApiV2. Each loader passes launch a request block, a success lambda that writes the
 * response's mData into a LiveData for observers, and an empty second lambda. getTaskSmartData
 * reads the user id and token from App.localUserInfo when it runs.
 */
package com.garrilia.aviation.vm

import androidx.lifecycle.MutableLiveData
import com.garrilia.aviation.App
import com.garrilia.aviation.data.http.HttpManager
import com.garrilia.aviation.data.http.launch
import com.garrilia.aviation.model.PlanList
import com.garrilia.aviation.model.PlanListBean
import com.garrilia.aviation.model.SmartDataBody
import com.garrilia.aviation.model.TaskSmartData
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class TaskViewModel : BaseViewModel() {

    var taskId: MutableLiveData<String> = MutableLiveData()

    /**
     * Set these and taskName before calling getTaskSmartData; they are sent unchanged, and
     * default to empty.
     */
    var startTime = ""
    var endTime = ""

    var taskName = ""

    init {
        // Copied once, when the view model is built, so later changes to localUserInfo.taskId do
        // not show here.
        taskId.value = App.localUserInfo.taskId
    }

    //作业记录
    val taskSmartData = MutableLiveData<List<TaskSmartData>>()
    fun getTaskSmartData() {
        launch(
            {
                // The !! throws if the response has a null mData, so the LiveData is not updated.
                taskSmartData.value = it.mData!!
            }, {

            },
            block = {
                val localUserInfo = App.localUserInfo
                val id = localUserInfo.mUId.toString()
                val token = localUserInfo.mToken
                HttpManager.instance.serviceApiV2.getTaskSmartData(
                    SmartDataBody(
                        id,
                        startTime,
                        endTime,
                        taskName
                    ),
                    token
                )
            }
        )
    }

    val planListData = MutableLiveData<List<PlanListBean>>()
    fun getPlanList() {
        launch({
            // A null content throws here.
            planListData.value = it.mData?.content!!
        },{

        }, {
            // PlanList() is sent with its constructor defaults and carries no filters from this
            // class.
            HttpManager.instance.serviceApiV2.getPlanList(PlanList())
        })
    }

}
