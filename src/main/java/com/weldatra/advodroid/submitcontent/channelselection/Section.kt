package com.weldatra.advodroid.submitcontent.channelselection

/**
 * How a channel takes a submission: published as its owner (YOUR), published at once (AUTO) or
 * after review (APPROVAL). ALL is the flat list of every channel; NONE means nothing is chosen.
 */
enum class Section {
    /**
     * For example, YOUR excludes AUTO and AUTO excludes YOUR, but AUTO does not exclude AUTO. ALL
     * and NONE exclude nothing in either direction.
     */
    NONE,
    YOUR,
    AUTO,
    APPROVAL,
    ALL;

    /**
     * One submission goes through one kind of channel only: a chosen section excludes the other
     * kinds. NONE and ALL exclude nothing.
     */
    fun excludes(other: Section): Boolean =
        this != NONE && this != ALL && other != NONE && other != ALL && this != other
}
