package com.weldatra.advodroid.appconfiguration.configurationtypes

/**
 * The member's role in the program, as the profile's "role" field names it.
 */
enum class UserRoleConfigurationType(private val value: String) {
    ADMIN("admin"),
    CHANNEL_CONTRIBUTOR("channel_contributor"),
    MEMBER("member"),
    /**
     * Also the fallback for any role string that matches no other entry.
     */
    UNKNOWN("unknown");

    fun getValue(): String = value

    companion object {
        /**
         * Exact, case-sensitive match; null or any unlisted role, e.g. "Admin", gives UNKNOWN.
         */
        fun fromRole(role: String?): UserRoleConfigurationType =
            values().firstOrNull { it.value == role } ?: UNKNOWN

        /** A role the app does not know gets no drafts. */
        fun isRestricted(type: UserRoleConfigurationType): Boolean = type == UNKNOWN

        /** Channel contributors post only to the channels they were given. */
        fun isChannelEditingRestricted(type: UserRoleConfigurationType): Boolean = type == CHANNEL_CONTRIBUTOR
    }
}
