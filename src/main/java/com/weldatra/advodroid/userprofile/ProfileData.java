package com.weldatra.advodroid.userprofile;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.AvatarInfo;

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
    @SerializedName("email")
    private String email;
    @SerializedName("first_name")
    private String firstName;
    @SerializedName("last_name")
    private String lastName;
    @SerializedName("phone_number")
    private String phoneNumber;
    @SerializedName("job_title")
    private String jobTitle;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("postal_code")
    private String postalCode;
    @SerializedName("start_date")
    private String startDate;
    @SerializedName("birthdate")
    private String birthdate;
    @SerializedName("private_profile")
    private boolean privateProfile;
    @SerializedName("personal_profile")
    private boolean personalProfile;
    @SerializedName("avatar")
    private AvatarInfo avatar;
    @SerializedName("permissions")
    private Permissions permissions;

    @Override
    public Object clone() throws CloneNotSupportedException {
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

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getJobTitle() {
        return jobTitle;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public boolean isPrivateProfile() {
        return privateProfile;
    }

    public boolean isPersonalProfile() {
        return personalProfile;
    }

    public AvatarInfo getAvatar() {
        return avatar;
    }

    public Permissions getPermissions() {
        return permissions;
    }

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
