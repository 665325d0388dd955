package com.weldatra.advodroid.submitcontent.model

import com.weldatra.advodroid.util.network.JsonUtil

/**
 * Wraps JsonUtil so stored submission drafts use one JSON format both ways.
 */
class SubmitContentModelConverter {
    fun toJson(model: SubmitContentModel): String {
        return JsonUtil.toJson(model)
    }

    /**
     * Whatever JsonUtil.fromJson returns for malformed input passes straight through to the
     * caller.
     */
    fun fromJson(json: String): SubmitContentModel {
        return JsonUtil.fromJson(json, SubmitContentModel::class.java)
    }
}
