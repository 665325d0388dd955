// Stands in for the app's backend server: its data, held in memory (programs, members and sessions,
// channels, feed items, reactions, bookmarks, submissions, uploaded files, assistant messages),
// seeded from a JSON file, and the JSON the app's models read.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Store {
    final Map<String, JsonObject> programs = new LinkedHashMap<>();
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final Map<String, JsonObject> sessions = new HashMap<>();
    final Map<String, JsonObject> channels = new LinkedHashMap<>();
    final Map<String, JsonObject> items = new LinkedHashMap<>();
    /** item id -> reaction key ("likes", "bookmarks", ...) -> profile ids. */
    final Map<String, Map<String, Set<String>>> reactions = new HashMap<>();
    final Set<String> viewed = new HashSet<>();
    /** "item:profile" -> time acknowledged. */
    final Map<String, String> acknowledged = new HashMap<>();
    final List<JsonObject> engagements = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> stickers = new ArrayList<>();
    final List<JsonObject> messages = new ArrayList<>();
    /** invite, reset and confirmation tokens -> {purpose, program_id, email, profile_id}. */
    final Map<String, JsonObject> tokens = new HashMap<>();
    /** The mails sent: address -> the link in the last one (a password reset link). */
    final Map<String, String> mails = new HashMap<>();
    final Map<String, String> deviceTokens = new HashMap<>();
    final List<JsonObject> responses = new ArrayList<>();
    /** Base URL of the request being answered (for the absolute URLs handed out). */
    String base;
    private int nextId = 1000;

    static Store load(String seedJson) {
        JsonObject seed = JsonParser.parseString(seedJson).getAsJsonObject();
        Store s = new Store();
        s.fill(seed, "programs", s.programs);
        s.fill(seed, "members", s.members);
        s.fill(seed, "channels", s.channels);
        s.fill(seed, "items", s.items);
        s.fill(seed, "stickers", null).forEach(s.stickers::add);
        s.fill(seed, "messages", null).forEach(s.messages::add);
        if (seed.has("files")) {
            seed.getAsJsonObject("files").entrySet().forEach(f ->
                    s.files.put(f.getKey(), java.util.Base64.getDecoder().decode(f.getValue().getAsString())));
        }
        for (JsonObject invite : s.fill(seed, "invites", null)) {
            invite.addProperty("purpose", "invite");
            s.tokens.put(str(invite, "token"), invite);
        }
        return s;
    }

    private List<JsonObject> fill(JsonObject seed, String key, Map<String, JsonObject> into) {
        List<JsonObject> list = new ArrayList<>();
        if (seed.has(key)) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                list.add(o);
                if (into != null) {
                    into.put(str(o, "id"), o);
                    nextId = Math.max(nextId, parseId(str(o, "id")) + 1);
                }
            }
        }
        return list;
    }

    private static int parseId(String id) {
        try {
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    String nextId() {
        return String.valueOf(nextId++);
    }

    static String token() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v instanceof JsonElement e ? e : BackendServer.GSON.toJsonTree(v));
        }
        return o;
    }

    static String owner(JsonObject item) {
        return str(item.getAsJsonObject("attributes"), "profile_id");
    }

    static JsonArray arr(List<? extends JsonElement> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static BackendServer.ApiError fail(int status, String error, String message) {
        return new BackendServer.ApiError(status, error, message);
    }

    static BackendServer.ApiError invalid(String message) {
        return fail(422, "invalid", message);
    }

    static BackendServer.ApiError notFound(String what, String id) {
        return fail(404, "not_found", "unknown " + what + " " + id);
    }

    JsonObject program(String idOrKey) {
        for (JsonObject p : programs.values()) {
            if (str(p, "id").equals(idOrKey) || String.valueOf(idOrKey).equals(str(p, "key"))) {
                return p;
            }
        }
        throw notFound("program", idOrKey);
    }

    private static JsonObject get(Map<String, JsonObject> map, String what, String id) {
        JsonObject o = map.get(id);
        if (o == null) {
            throw notFound(what, id);
        }
        return o;
    }

    JsonObject member(String id) {
        return get(members, "profile", id);
    }

    JsonObject item(String id) {
        return get(items, "content", id);
    }

    JsonObject channel(String id) {
        return get(channels, "content channel", id);
    }

    JsonObject memberByEmail(String email) {
        return members.values().stream().filter(m -> String.valueOf(email).equalsIgnoreCase(str(m, "email")))
                .findFirst().orElse(null);
    }


    static boolean has(JsonObject o, String arrayKey, String value) {
        return o.has(arrayKey) && o.getAsJsonArray(arrayKey).contains(new com.google.gson.JsonPrimitive(value));
    }

    /** Starts a session for the member in the program; returns the AuthenticationResponse. */
    JsonObject signIn(JsonObject member, JsonObject program, String status) {
        String sid = token();
        sessions.put(sid, obj("profile_id", str(member, "id"), "program_id", str(program, "id")));
        return obj("status", status, "session_id", sid, "profile_id", str(member, "id"),
                "program_id", str(program, "id"), "email", str(member, "email"));
    }

    /** ProfileData: the member less its password and bookkeeping. */
    JsonObject profile(JsonObject member) {
        JsonObject p = member.deepCopy();
        p.remove("password");
        p.remove("program_ids");
        p.remove("followed_channel_ids");
        p.remove("private_profile_warning");
        if (!p.has("advocate_id")) {
            p.addProperty("advocate_id", str(member, "id"));
        }
        return p;
    }

    /** Who gave the reaction ("like" and "likes" count as one); adding creates the set, reading does not. */
    Set<String> reacted(String itemId, String reaction, boolean create) {
        String key = reaction.endsWith("s") ? reaction : reaction + "s";
        Map<String, Set<String>> byKey = create ? reactions.computeIfAbsent(itemId, k -> new HashMap<>())
                : reactions.getOrDefault(itemId, Map.of());
        return create ? byKey.computeIfAbsent(key, k -> new HashSet<>()) : byKey.getOrDefault(key, Set.of());
    }

    Set<String> reacted(String itemId, String reaction) {
        return reacted(itemId, reaction, false);
    }

    static String state(JsonObject item) {
        String s = str(item.getAsJsonObject("attributes"), "publication_state");
        return s == null ? "published" : s;
    }

    /** The Feed JSON of a held item as the viewer sees it: ids, counts and own flags filled in. */
    JsonObject render(JsonObject item, String viewer) {
        JsonObject f = item.deepCopy();
        String id = str(item, "id");
        f.addProperty("type", "contents");
        f.addProperty("feed_item_id", id);
        if (!f.has("internal_content_url")) {
            f.addProperty("internal_content_url", base + "contents/" + id);
        }
        if (!f.has("comment_count")) {
            f.addProperty("comment_count", "0");
        }
        JsonObject a = f.getAsJsonObject("attributes");
        a.addProperty("id", id);
        a.addProperty("feed_item_id", id);
        a.addProperty("publication_state", state(item));
        String state = state(item);
        a.addProperty("publication_state_string", Character.toUpperCase(state.charAt(0)) + state.substring(1));
        JsonObject counts = obj("likes", 0);
        reactions.getOrDefault(id, Map.of()).forEach((k, v) -> counts.addProperty(k, v.size()));
        a.add("reaction_counts", counts);
        a.addProperty("is_liked", reacted(id, "likes").contains(viewer));
        a.addProperty("is_bookmarked", reacted(id, "bookmarks").contains(viewer));
        a.addProperty("is_viewed", viewed.contains(id + ":" + viewer));
        // the networks the viewer shared the item to (its "share" engagements)
        a.add("shared_to_social_networks", arr(engagements.stream().filter(e -> id.equals(str(e, "content_id"))
                && String.valueOf(viewer).equals(str(e, "profile_id"))
                && "share".equals(str(e.getAsJsonObject("engagement"), "engagement_type")))
                .map(e -> e.getAsJsonObject("engagement").get("network")).toList()));
        JsonObject ack = a.getAsJsonObject("acknowledgement");
        if (ack != null) {
            ack.add("action", obj("request", obj("endpoint", base + "api/v2/contents/" + id + "/acknowledgements",
                    "method", "POST")));
            ack.addProperty("acknowledged_at", acknowledged.get(id + ":" + viewer));
        }
        return f;
    }

    /** Items of a program, newest first. */
    List<JsonObject> programItems(String programId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject i : items.values()) {
            if (programId.equals(str(i, "program_id"))) {
                list.add(i);
            }
        }
        list.sort(Comparator.comparingInt((JsonObject i) -> parseId(str(i, "id"))).reversed());
        return list;
    }

    /** FeedResponse of one page: params page (1-based), page_size, older_than_id. */
    JsonObject feedPage(List<JsonObject> list, Req r, String viewer) {
        String older = r.param("older_than_id");
        if (older != null) {
            list.removeIf(i -> parseId(str(i, "id")) >= parseId(older));
        }
        String newer = r.param("newer_than_id");
        if (newer != null) {
            list.removeIf(i -> parseId(str(i, "id")) <= parseId(newer));
        }
        int size = r.param("page_size") == null ? 20 : Integer.parseInt(r.param("page_size"));
        String pageParam = r.param("page");
        int page = pageParam == null || pageParam.isEmpty() ? 1 : Integer.parseInt(pageParam);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            data.add(render(list.get(i), viewer));
        }
        JsonObject pageMeta = obj("number", page, "size", size, "total_pages", (list.size() + size - 1) / size,
                "total_count", list.size());
        return obj("data", data, "meta", obj("page", pageMeta));
    }
}
