/*
 * Holds one member's profile as a Gson-mapped bean, whose fields are filled from the JSON keys
 * named in their SerializedName annotations. The no-argument constructor lets Gson create
 * instances. Display helpers pass the stored date strings through DateUtil. The editable text
 * fields are gathered into one null-free array, which both hasContent and differsFrom read, so
 * callers can tell an empty form from a filled one and a changed form from an unchanged one.
 * Cloning gives a shallow copy, so the avatar and permissions objects are shared with the
 * original.
 */
package com.weldatra.advodroid.userprofile;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.AvatarInfo;

import com.weldatra.advodroid.util.DateUtil;

import org.apache.commons.lang3.StringUtils;

import java.util.Arrays;
import java.util.List;

/**
 * A member's profile as the server keeps it, with the member's role and content permissions.
 */
public class ProfileData implements Cloneable {
    @SerializedName("id")
    private String id;
    @SerializedName("advocate_id")
    private String advocateId;
    @SerializedName("role")
    private String role;
    @SerializedName("username")
    private String username;
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone_number")
    private String phone;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("postal_code")
    private String zip;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("birthdate")
    private String birthdate;
    /**
     * Not among the editable values; differsFrom compares it on its own.
     */
    @SerializedName("private_profile")
    private boolean isPrivate;
    @SerializedName("personal_profile")
    private boolean personalProfile;
    /**
     * May be absent in the JSON; getAvatar then substitutes an empty AvatarInfo and getAvatarUrl
     * returns null.
     */
    @SerializedName("avatar")
    private AvatarInfo avatar;
    /**
     * Null when the JSON lacks the key; getPermissions passes that null straight through.
     */
    @SerializedName("permissions")
    private Permissions permissions;
    @SerializedName("subtitle")
    private String subtitle;
    @SerializedName("detail")
    private String detail;
    @SerializedName("secondary_text")
    private String secondaryText;
    @SerializedName("active")
    private boolean active;

    public ProfileData() {
    }

    /**
     * An empty profile of the member with this id, to be filled in.
     */
    public ProfileData(String id) {
        this.id = id;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Object.clone copies field by field. Setters on the copy replace only the copy's
        // references, so strings edited there leave the original alone. The avatar and permissions
        // objects are the same instances in both.
        return super.clone();
    }

    public String getId() {
        return id;
    }

    public String getAdvocateId() {
        return advocateId;
    }

    public String getRole() {
        return role;
    }

    public String getUsername() {
        return username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public void setJobTitle(String jobTitle) {
        this.jobTitle = jobTitle;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getBirthdate() {
        return birthdate;
    }

    /**
     * The profile card's texts under the name, as the server words them.
     */
    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public boolean isActive() {
        return active;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setBirthDate(String birthdate) {
        this.birthdate = birthdate;
    }

    /**
     * The start date as shown to the member, e.g. "March 2015"; empty when none is set.
     */
    public String getStartDateText() {
        // isBlank catches null, empty and whitespace-only dates, so DateUtil.formatDate only ever
        // receives text.
        return StringUtils.isBlank(startDate) ? "" : DateUtil.formatDate(startDate, "MMMM yyyy");
    }

    /**
     * The birthday as shown to the member, day and month only, e.g. "7 Mar"; empty when none is set.
     */
    public String getBirthDayText() {
        return StringUtils.isBlank(birthdate) ? "" : DateUtil.formatDate(birthdate, "d MMM");
    }

    /**
     * Whether any field the member edits is filled in.
     */
    public boolean hasContent() {
        // Stops at the first value that is not blank. Whitespace-only values count as empty, so a
        // form filled only with spaces reports no content.
        for (String value : editableValues()) {
            if (StringUtils.isNotBlank(value)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a field the member edits, or the private setting, is different in the other profile.
     */
    public boolean differsFrom(ProfileData other) {
        // Arrays.equals compares the nine values pairwise in the same fixed order. Because nulls
        // became empty strings in editableValues, firstName null here and "" there counts as no
        // difference. other must not be null, since its fields are read directly.
        return isPrivate != other.isPrivate || !Arrays.equals(editableValues(), other.editableValues());
    }

    private String[] editableValues() {
        // Both sides build the array the same way, so the order only has to be consistent. Ids,
        // role, username, avatar, permissions, subtitle, detail, secondary text and active are
        // left out, so changes to them never count as content or as edits.
        return new String[]{StringUtils.defaultString(firstName), StringUtils.defaultString(lastName),
                StringUtils.defaultString(displayName), StringUtils.defaultString(email),
                StringUtils.defaultString(phone), StringUtils.defaultString(jobTitle),
                StringUtils.defaultString(zip), StringUtils.defaultString(startDate),
                StringUtils.defaultString(birthdate)};
    }

    public boolean isPrivate() {
        return isPrivate;
    }

    public void setPrivate(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public boolean isPersonalProfile() {
        return personalProfile;
    }

    /** A profile without a picture has an avatar all the same: no url, no colour. */
    public AvatarInfo getAvatar() {
        // A new AvatarInfo is made on each call when none is set. It is not stored, so changes
        // made to it are not kept on this profile.
        return avatar != null ? avatar : new AvatarInfo();
    }

    public String getAvatarUrl() {
        // Unlike getAvatar there is no placeholder here: the result is null when the avatar is
        // missing.
        return avatar != null ? avatar.getUrl() : null;
    }

    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Four server lists of strings, each null when its key is missing from the JSON. The getters
     * hand back the deserialized lists themselves.
     */
    public static class Permissions {
        @SerializedName("content_settings")
        private List<String> contentSettings;
        @SerializedName("contributor_channels")
        private List<String> contributorChannels;
        @SerializedName("create_content_config")
        private List<String> createContentConfig;
        @SerializedName("edit_content_config")
        private List<String> editContentConfig;

        public List<String> getContentSettings() {
            return contentSettings;
        }

        public List<String> getContributorChannels() {
            return contributorChannels;
        }

        public List<String> getCreateContentConfig() {
            return createContentConfig;
        }

        public List<String> getEditContentConfig() {
            return editContentConfig;
        }
    }
}
