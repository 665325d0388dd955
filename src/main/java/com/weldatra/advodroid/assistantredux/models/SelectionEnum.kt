/*
 * Turns a selection string into a mode: "multiple" gives MULTI_SELECTION, while "single", null and
 * any other value give SINGLE_SELECTION.
 */
package com.weldatra.advodroid.assistantredux.models

enum class SelectionEnum(value: String) {
    SINGLE_SELECTION("single"),
    MULTI_SELECTION("multiple");

    companion object {
        fun fromValue(value: String?) = when (value) {
            "multiple" -> MULTI_SELECTION
            "single" -> SINGLE_SELECTION
            else -> SINGLE_SELECTION
        }
    }
}
