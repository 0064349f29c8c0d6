/*
 * Wraps a single mobile string that Gson maps to the mobile key.
 */
package com.garrilia.aviation.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * mMobile defaults to an empty string, so a no-argument instance is possible.
 */
data class RVerifyCode (
                    @SerializedName("mobile")
                    var mMobile : String = ""
                    ) : BaseHttpBean() , Serializable {

                    }
