// Stands in for the app's backend server: submissions (create, update, fetch, publication state,
// summary, stats), upload URLs and the uploads PUT to them, content image persist, link previews,
// stickers.
package stubs.backend;

import static stubs.backend.Store.arr;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SubmitRoutes {
    private static final String V2 = "api/v2/";
    private static final String V3 = "api/v3/programs/{p}/contents";
    private static final Map<String, String> SUMMARY = Map.of("draft", "drafts", "published", "published",
            "pending", "pending", "archived", "archived", "scheduled", "scheduled");

    private SubmitRoutes() {
    }

    static void register(BackendServer s, Store st) {
        s.on("GET", V2 + "submissions/summary", r -> {
            JsonObject out = new JsonObject();
            for (String key : SUMMARY.values()) {
                out.add(key, st.feedPage(own(st, r, key), r, r.viewer()).get("data"));
            }
            return out;
        });
        // by group ("drafts") or by state ("draft")
        s.on("GET", V2 + "submissions/summary/{id}", r -> st.feedPage(own(st, r, SUMMARY.getOrDefault(r.group(1), r.group(1))), r, r.viewer()));
        s.on("POST", V2 + "submissions/multi_image_upload_urls", r -> {
            r.viewer();
            JsonArray urls = new JsonArray();
            for (JsonElement path : r.jsonObject().getAsJsonArray("urls")) {
                urls.add(uploadUrl(st, r, path.getAsString()));
            }
            return obj("urls", urls);
        });
        s.on("GET", V2 + "submissions/video_upload_url/{name}", r -> {
            r.viewer();
            return uploadUrl(st, r, r.group(1));
        });
        s.on("PUT", "uploads/(.+)", r -> {
            String key = r.group(1);
            if (!st.files.containsKey(key)) {
                throw Store.notFound("upload url", key);
            }
            st.files.put(key, r.body);
            return obj("key", key, "size", r.body.length);
        });
        s.on("GET", "uploads/(.+)", r -> {
            byte[] file = st.files.get(r.group(1));
            if (file == null) {
                throw Store.notFound("file", r.group(1));
            }
            return new BackendServer.Raw(file, "application/octet-stream");
        });
        s.on("POST", V2 + "programs/{p}/submissions/content_images/persist", r -> {
            r.viewer();
            String url = String.valueOf(r.param("url"));
            byte[] file = url.startsWith(r.base() + "uploads/") ? st.files.get(url.substring(r.base().length() + 8)) : null;
            if (file == null) {
                throw Store.notFound("upload", url);
            }
            String key = "content_images/" + st.nextId() + "-" + url.substring(url.lastIndexOf('/') + 1);
            st.files.put(key, file);
            return obj("url", r.base() + "uploads/" + key);
        });
        s.on("POST", V2 + "link_previews", r -> linkPreview(st, r));
        s.on("GET", "api/v3/programs/{p}/stickers", r -> {
            r.viewer();
            String program = str(st.program(r.group(1)), "id");
            int page = r.param("page") == null ? 1 : Integer.parseInt(r.param("page"));
            return obj("data", arr(st.stickers.stream().filter(x -> program.equals(str(x, "program_id")))
                    .skip((page - 1) * 20L).limit(20).map(x -> withBase(x, r.base())).toList()),
                    "meta", obj("page", obj("number", page)));
        });
        s.on("POST", V2 + "submissions", r -> create(st, r, r.program()));
        s.on("POST", V3, r -> create(st, r, st.program(r.group(1))));
        s.on("GET", V2 + "submissions/{id}", r -> st.render(st.item(r.group(1)), r.viewer()));
        s.on("PUT", V2 + "submissions/{id}", r -> update(st, r, r.group(1)));
        s.on("PUT", V3 + "/{id}", r -> update(st, r, r.group(2)));
        s.on("POST", V2 + "submissions/{id}/{state}", r -> publication(st, r, r.group(1), r.group(2)));
        s.on("POST", V3 + "/{id}/{state}", r -> publication(st, r, r.group(2), r.group(3)));
        s.on("GET", V2 + "profiles/{id}/submission_stats", r -> {
            r.viewer();
            String who = str(st.member(r.group(1)), "id");
            List<JsonObject> mine = st.programItems(str(r.program(), "id"));
            mine.removeIf(i -> !who.equals(Store.owner(i)));
            return obj("user", arr(List.of(stat("submitted", mine.size()),
                    stat("published", mine.stream().filter(i -> "published".equals(Store.state(i))).count()),
                    stat("likes", mine.stream().mapToInt(i -> st.reacted(str(i, "id"), "likes").size()).sum()))),
                    "program", arr(List.of(stat("published", ContentRoutes.published(st, r).size()))));
        });
    }

    /** A sticker as sent: its image, held by the stand-in under uploads/, at an absolute URL. */
    private static JsonObject withBase(JsonObject sticker, String base) {
        JsonObject copy = sticker.deepCopy();
        JsonElement thumbnail = copy.getAsJsonObject("attributes").get("thumbnail");
        if (thumbnail != null && thumbnail.isJsonObject()) {
            thumbnail.getAsJsonObject().addProperty("url", base + str(thumbnail.getAsJsonObject(), "url"));
        }
        return copy;
    }

    private static JsonObject stat(String key, long value) {
        return obj("description", key, "count", value);
    }

    /** The viewer's own items in the program whose state falls in the summary group. */
    private static List<JsonObject> own(Store st, Req r, String group) {
        String v = r.viewer();
        List<JsonObject> list = st.programItems(str(r.program(), "id"));
        list.removeIf(i -> !v.equals(Store.owner(i))
                || !group.equals(SUMMARY.get(Store.state(i))));
        return list;
    }

    private static JsonObject uploadUrl(Store st, Req r, String path) {
        String key = "submissions/" + st.nextId() + "-" + path.substring(path.lastIndexOf('/') + 1);
        st.files.put(key, new byte[0]);
        return obj("url", r.base() + "uploads/" + key, "public_url", r.base() + "uploads/" + key);
    }

    private static JsonObject create(Store st, Req r, JsonObject program) {
        String v = r.viewer();
        String id = st.nextId();
        JsonObject item = obj("id", id, "program_id", str(program, "id"), "published_at", Instant.now().toString(),
                "attributes", obj("profile_id", v));
        apply(st, r, item);
        JsonObject a = item.getAsJsonObject("attributes");
        if (!a.has("publication_state")) {
            // published where every channel publishes on its own; a channel needing approval keeps it pending
            boolean auto = true;
            for (JsonElement c : item.has("content_channel_ids") ? item.getAsJsonArray("content_channel_ids") : new JsonArray()) {
                auto &= !"false".equals(str(st.channel(c.getAsString()), "auto_publish"));
            }
            a.addProperty("publication_state", auto ? "published" : "pending");
        }
        st.items.put(id, item);
        r.status = 201;
        return st.render(item, v);
    }

    private static JsonObject update(Store st, Req r, String id) {
        JsonObject item = owned(st, r, id);
        apply(st, r, item);
        return st.render(item, r.viewer());
    }

    private static JsonObject publication(Store st, Req r, String id, String state) {
        JsonObject item = owned(st, r, id);
        item.getAsJsonObject("attributes").addProperty("publication_state", state);
        item.addProperty("updated_at", Instant.now().toString());
        return st.render(item, r.viewer());
    }

    private static JsonObject owned(Store st, Req r, String id) {
        JsonObject item = st.item(id);
        if (!r.viewer().equals(Store.owner(item))) {
            throw Store.fail(403, "forbidden", "not your submission");
        }
        return item;
    }

    /** Copies the submitted fields (JSON or form) onto the item; absent fields stay. */
    private static void apply(Store st, Req r, JsonObject item) {
        JsonObject a = item.getAsJsonObject("attributes");
        String description = r.param("description") != null ? r.param("description") : r.param("body");
        put(item, "title", r.param("title"));
        put(item, "description", description);
        put(a, "body", description);
        String channels = r.param("content_channel_ids_list");
        if (channels != null) {
            JsonArray ids = new JsonArray();
            for (String c : channels.split(",")) {
                if (!c.isBlank()) {
                    ids.add(str(st.channel(c.trim()), "id"));
                }
            }
            item.add("content_channel_ids", ids);
        }
        if (r.param("is_shareable") != null) {
            item.addProperty("can_share", Boolean.parseBoolean(r.param("is_shareable")));
            a.add("publication_settings", obj("commentable", Boolean.parseBoolean(r.param("is_commentable")),
                    "shareable", Boolean.parseBoolean(r.param("is_shareable")),
                    "translatable", Boolean.parseBoolean(r.param("is_translatable"))));
        }
        put(a, "publication_state", r.param("publication_state"));
        put(a, "content_type", r.param("content_type"));
        put(a, "border_color", r.param("color"));
        put(item, "link_url", r.param("url"));
        put(item, "background_image_uri", r.param("thumbnail_url"));
        JsonElement images = r.jsonObject().get("images");
        if (images != null && images.getAsJsonArray().size() > 0) {
            a.add("images", images);
            a.add("shareable_image_urls", images);
            put(item, "background_image_uri", str(images.getAsJsonArray().get(0).getAsJsonObject(), "url"));
        }
        if (r.param("uploaded_video_url") != null) {
            a.add("video", obj("source_type", "upload", "url", r.param("uploaded_video_url")));
        }
        if (r.files.containsKey("image")) {
            String key = "content_images/" + str(item, "id") + "-" + r.fileNames.get("image");
            st.files.put(key, r.files.get("image"));
            put(item, "background_image_uri", r.base() + "uploads/" + key);
        }
        item.addProperty("updated_at", Instant.now().toString());
    }

    private static void put(JsonObject o, String key, String value) {
        if (value != null) {
            o.addProperty(key, value);
        }
    }

    /** A preview from what is held: a held item linking the URL, else the URL's own host and path. */
    private static JsonObject linkPreview(Store st, Req r) {
        r.viewer();
        String url = r.param("url");
        if (url == null || URI.create(url).getHost() == null) {
            throw Store.fail(422, "invalid", "url must be absolute");
        }
        for (JsonObject i : st.items.values()) {
            if (url.equals(str(i, "link_url"))) {
                return obj("url", url, "image_url", i.get("background_image_uri"), "title", i.get("title"),
                        "description", i.get("description"));
            }
        }
        URI uri = URI.create(url);
        return obj("url", url, "title", uri.getHost(), "description", uri.getPath());
    }
}
