/*
 * Holds the attributes block of a feed item. It combines read-only server fields with flags that
 * can be changed on the object: bookmark, like, viewed, translated, shared networks, border color,
 * buttons and acknowledgement. Two getters derive values instead of returning a field. The border
 * color string is parsed into a color int, with white as the fallback. Reaction counts are created
 * on first read when the answer had none. Four nested types carry the counts, video and
 * acknowledgement data. Feed owns one of these and reads its acknowledgement and counts through
 * it.
 */
package com.weldatra.advodroid.api.model.feed;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.questions.Questions;
import com.weldatra.advodroid.submitcontent.SubmitContentType;

import java.util.List;

/**
 * A feed item's state: ids, the member's reactions, publication and content type, video and
 * acknowledgement details.
 */
public class Attributes {
    @SerializedName("id")
    private String id;
    @SerializedName("feed_item_id")
    private String feedItemId;
    @SerializedName("body")
    private String body;
    @SerializedName("content_type")
    private SubmitContentType contentType;
    /**
     * Raw color string as sent; getIntBorderColor turns it into a color int on each call.
     */
    @SerializedName("border_color")
    private String borderColor;
    @SerializedName("publication_state")
    private String publicationState;
    @SerializedName("publication_state_string")
    private String publicationStateString;
    @SerializedName("published_at")
    private String publishedAt;
    /**
     * These four flags are the member's own state for this item, and their setters change them on
     * this object only.
     */
    @SerializedName("is_bookmarked")
    private boolean isBookmarked;
    @SerializedName("is_liked")
    private boolean isLiked;
    @SerializedName("is_viewed")
    private boolean isViewed;
    @SerializedName("translated")
    private boolean translated;
    @SerializedName("can_share")
    private boolean canShare;
    /**
     * Null or empty both mean not shared; Feed.isSharedToSocialNetworks tests for both.
     */
    @SerializedName("shared_to_social_networks")
    private List<String> sharedToSocialNetworks;
    @SerializedName("reaction_counts")
    private ReactionCounts reactionCounts;
    @SerializedName("shareable_image_urls")
    private List<ImageUrl> shareableImageUrls;
    @SerializedName("source_avatar_info")
    private AvatarInfo sourceAvatarInfo;
    /**
     * Null when the item carries no video block.
     */
    @SerializedName("video")
    private Video video;
    /**
     * Null when the item asks for no acknowledgement; Feed uses this to decide whether to show the
     * acknowledge button.
     */
    @SerializedName("acknowledgement")
    private Acknowledgement acknowledgement;
    /** Set on a question item: the question the member is asked. */
    @SerializedName("question")
    private Questions question;
    /**
     * The item's buttons, replaceable on this object through setButtons.
     */
    @SerializedName("buttons")
    private List<ApiButtonModel> buttons;

    public String getId() {
        return id;
    }

    public String getFeedItemId() {
        return feedItemId;
    }

    public String getBody() {
        return body;
    }

    public SubmitContentType getContentType() {
        return contentType;
    }

    public String getBorderColor() {
        return borderColor;
    }

    public void setBorderColor(String borderColor) {
        this.borderColor = borderColor;
    }

    /**
     * The border color as a color int; white when none or an unreadable one is set.
     */
    public int getIntBorderColor() {
        // Color.parseColor accepts forms such as #RRGGBB, #AARRGGBB and color names; for example
        // #FF0000 gives 0xFFFF0000, opaque red.
        try {
            return Color.parseColor(borderColor);
        } catch (RuntimeException e) {
            return Color.WHITE;
        }
    }

    public String getPublicationState() {
        return publicationState;
    }

    public String getPublicationStateString() {
        return publicationStateString;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public boolean getIsBookmarked() {
        return isBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        this.isBookmarked = isBookmarked;
    }

    public boolean getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(boolean isLiked) {
        this.isLiked = isLiked;
    }

    public boolean getIsViewed() {
        return isViewed;
    }

    public void setIsViewed(boolean isViewed) {
        this.isViewed = isViewed;
    }

    public boolean isTranslated() {
        return translated;
    }

    public void setTranslated(boolean translated) {
        this.translated = translated;
    }

    public boolean getCanShare() {
        return canShare;
    }

    public List<String> getSharedToSocialNetworks() {
        return sharedToSocialNetworks;
    }

    public void setSharedToSocialNetworks(List<String> sharedToSocialNetworks) {
        this.sharedToSocialNetworks = sharedToSocialNetworks;
    }

    /** An item sent without counts gets zero counts here, so liking it changes a count. */
    public ReactionCounts getReactionCounts() {
        // Counts made here start at zero likes and stay on this object, so later reads and
        // setLikes act on the same instance.
        if (reactionCounts == null) {
            reactionCounts = new ReactionCounts();
        }
        return reactionCounts;
    }

    public List<ImageUrl> getShareableImageUrls() {
        return shareableImageUrls;
    }

    public AvatarInfo getSourceAvatarInfo() {
        return sourceAvatarInfo;
    }

    public Video getVideo() {
        return video;
    }

    public Questions getQuestion() {
        return question;
    }

    public Acknowledgement getAcknowledgement() {
        return acknowledgement;
    }

    public void setAcknowledgement(Acknowledgement acknowledgement) {
        this.acknowledgement = acknowledgement;
    }

    public List<ApiButtonModel> getButtons() {
        return buttons;
    }

    public void setButtons(List<ApiButtonModel> buttons) {
        this.buttons = buttons;
    }

    /**
     * Carries only the like count, which is zero when the key is missing.
     */
    public static class ReactionCounts {
        @SerializedName("likes")
        private int likes;

        public int getLikes() {
            return likes;
        }

        public void setLikes(int likes) {
            this.likes = likes;
        }
    }

    /**
     * Video source data: its type, a URL and embed HTML, all strings as sent; the getters keep the
     * JSON's underscore names.
     */
    public static class Video {
        @SerializedName("source_type")
        private String source_type;
        @SerializedName("url")
        private String url;
        @SerializedName("embed_html")
        private String embed_html;

        public String getSource_type() {
            return source_type;
        }

        public String getUrl() {
            return url;
        }

        public String getEmbed_html() {
            return embed_html;
        }
    }

    /**
     * The acknowledgement an item asks for: the label before and after acknowledging, the time it
     * was acknowledged and an Action.
     */
    public static class Acknowledgement {
        @SerializedName("label")
        private String label;
        @SerializedName("acked_label")
        private String ackedLabel;
        /**
         * Null while not acknowledged, which Feed.enableAcknowledgeButton reads as still open;
         * setAcknowledgedAt records the acknowledgement on this object.
         */
        @SerializedName("acknowledged_at")
        private String acknowledgedAt;
        @SerializedName("action")
        private Action action;

        public String getLabel() {
            return label;
        }

        public String getAckedLabel() {
            return ackedLabel;
        }

        public Action getAction() {
            return action;
        }

        public String getAcknowledgedAt() {
            return acknowledgedAt;
        }

        public void setAcknowledgedAt(String acknowledgedAt) {
            this.acknowledgedAt = acknowledgedAt;
        }
    }
}
