// Stands in for the app's backend server: feed pages and items, show contents, search, reactions,
// bookmarks, engagements, acknowledgements, trackable links, content stats, profile content lists,
// the member's answers to questions, translations held in the seed, and the items' pages and
// comment pages that the web views load.
package stubs.backend;

import static stubs.backend.Store.arr;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class ContentRoutes {
    private static final String V2 = "api/v2/";

    private ContentRoutes() {
    }

    static void register(BackendServer s, Store st) {
        s.on("GET", V2 + "feed", r -> feed(st, r));
        s.on("GET", V2 + "feed/{id}", r -> {
            String v = r.viewer();
            JsonObject item = st.item(r.group(1));
            return obj("data", arr(List.of(st.render(item, v))), "meta", obj("page", obj("number", 1)));
        });
        s.on("GET", V2 + "feed/{id}/show_contents", r -> {
            String show = str(st.item(r.group(1)), "id");
            // A show's episodes; any other item is its own only content (what translating it asks for).
            JsonObject page = page(st, r, i -> show.equals(str(i.getAsJsonObject("attributes"), "show_id"))
                    || show.equals(str(i, "id")) && !"show".equals(str(i.getAsJsonObject("attributes"), "content_type")));
            for (JsonElement f : page.getAsJsonArray("data")) {
                boolean translate = "true".equals(r.param("translate"));
                JsonObject translation = f.getAsJsonObject().getAsJsonObject("translation");
                if (translate && translation != null) {
                    translation.entrySet().forEach(t -> f.getAsJsonObject().add(t.getKey(), t.getValue()));
                }
                f.getAsJsonObject().getAsJsonObject("attributes").addProperty("translated", translate);
            }
            return page;
        });
        // The pages the web views load: the item, and its comments.
        s.on("GET", "contents/{id}", r -> {
            JsonObject item = st.item(r.group(1));
            String body = str(item.getAsJsonObject("attributes"), "body");
            return html(str(item, "title"), "<p>" + str(item, "description") + "</p>" + (body == null ? "" : body));
        });
        s.on("GET", "contents/{id}/comments", r -> {
            JsonObject item = st.item(r.group(1));
            StringBuilder list = new StringBuilder("<ul>");
            if (item.has("comments")) {
                for (JsonElement c : item.getAsJsonArray("comments")) {
                    list.append("<li>").append(str(c.getAsJsonObject(), "author")).append(": ")
                            .append(str(c.getAsJsonObject(), "body")).append("</li>");
                }
            }
            return html("Comments: " + str(item, "title"), list.append("</ul>").toString());
        });
        s.on("GET", "api/v3/programs/{p}/contents/{id}", r -> st.render(st.item(r.group(2)), r.viewer()));
        s.on("GET", V2 + "search", r -> {
            String q = String.valueOf(r.param("query")).toLowerCase();
            return page(st, r, i -> (str(i, "title") + " " + str(i, "description")).toLowerCase().contains(q));
        });
        for (String method : List.of("POST", "DELETE")) {
            s.on(method, V2 + "contents/{id}/reactions/{reaction}", r -> {
                JsonObject item = st.item(r.group(1));
                Set<String> who = st.reacted(str(item, "id"), r.group(2), true);
                if (method.equals("POST")) {
                    who.add(r.viewer());
                } else {
                    who.remove(r.viewer());
                }
                return st.render(item, r.viewer());
            });
        }
        s.on("GET", V2 + "contents/{id}/reactions/{reaction}", r -> {
            r.viewer();
            return obj("data", arr(st.reacted(str(st.item(r.group(1)), "id"), r.group(2)).stream()
                    .map(id -> obj("id", id, "reaction", r.group(2), "profile", st.profile(st.member(id)))).toList()));
        });
        s.on("POST", V2 + "contents/{id}/engagements", r -> {
            String v = r.viewer();
            String id = str(st.item(r.group(1)), "id");
            st.viewed.add(id + ":" + v);
            JsonObject e = obj("id", st.nextId(), "content_id", id, "profile_id", v, "engagement", r.jsonObject());
            st.engagements.add(e);
            return e;
        });
        s.on("POST", V2 + "contents/{id}/acknowledgements", r -> {
            String v = r.viewer();
            JsonObject item = st.item(r.group(1));
            st.acknowledged.put(str(item, "id") + ":" + v, Instant.now().toString());
            return obj("data", arr(List.of(st.render(item, v))));
        });
        s.on("POST", V2 + "contents/{id}/trackable_links", r -> {
            String v = r.viewer();
            String id = str(st.item(r.group(1)), "id");
            String token = Store.token();
            st.tokens.put(token, obj("purpose", "link", "content_id", id, "profile_id", v));
            return obj("data", arr(List.of(obj("network", "default", "url", r.base() + "l/" + token))));
        });
        s.on("GET", "api/v1/responses", r -> {
            String v = r.viewer();
            return obj("data", arr(st.responses.stream().filter(a -> v.equals(str(a, "profile_id"))).toList()));
        });
        s.on("GET", V2 + "programs/{p}/feed/{id}/stats", r -> {
            r.viewer();
            String id = str(st.item(r.group(2)), "id");
            JsonObject stats = st.render(st.item(id), r.viewer()).getAsJsonObject("attributes").getAsJsonObject("reaction_counts");
            stats.addProperty("views", st.viewed.stream().filter(x -> x.startsWith(id + ":")).count());
            stats.addProperty("engagements", st.engagements.stream().filter(e -> id.equals(str(e, "content_id"))).count());
            return obj("data", stats);
        });
        s.on("GET", V2 + "profiles/{id}/contents/bookmarked", r -> {
            String who = str(st.member(r.group(1)), "id");
            return page(st, r, i -> st.reacted(str(i, "id"), "bookmarks").contains(who)
                    && !("false".equals(r.param("viewed")) && st.viewed.contains(str(i, "id") + ":" + who)));
        });
        s.on("GET", V2 + "profiles/{id}/contents/following", r -> {
            JsonObject m = st.member(r.group(1));
            return page(st, r, i -> follows(m, i));
        });
        s.on("GET", V2 + "profiles/{id}/contents/submitted", r -> {
            String who = r.group(1);
            List<JsonObject> list = st.programItems(str(r.program(), "id"));
            list.removeIf(i -> !who.equals(Store.owner(i)));
            return st.feedPage(list, r, r.viewer());
        });
    }

    private static BackendServer.Raw html(String title, String body) {
        return new BackendServer.Raw(("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body
                + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "text/html; charset=utf-8");
    }

    /** The program's published items, newest first. */
    static List<JsonObject> published(Store st, Req r) {
        List<JsonObject> list = st.programItems(str(r.program(), "id"));
        list.removeIf(i -> !"published".equals(Store.state(i)));
        return list;
    }

    /** A FeedResponse page of the program's published items that pass the filter. */
    private static JsonObject page(Store st, Req r, Predicate<JsonObject> keep) {
        List<JsonObject> list = published(st, r);
        list.removeIf(keep.negate());
        return st.feedPage(list, r, r.viewer());
    }

    private static boolean follows(JsonObject member, JsonObject item) {
        if (member.has("followed_channel_ids") && item.has("content_channel_ids")) {
            for (JsonElement c : item.getAsJsonArray("content_channel_ids")) {
                if (member.getAsJsonArray("followed_channel_ids").contains(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Object feed(Store st, Req r) {
        String v = r.viewer();
        List<JsonObject> list = published(st, r);
        String channel = r.param("content_channel");
        if (channel != null) {
            list.removeIf(i -> !Store.has(i, "content_channel_ids", channel));
        }
        if ("true".equals(r.param("featured"))) {
            list.removeIf(i -> !i.has("is_currently_featured") || !i.get("is_currently_featured").getAsBoolean());
        }
        if ("1".equals(r.param("personalized"))) {
            JsonObject m = st.member(v);
            list.removeIf(i -> !follows(m, i));
        }
        String type = r.param("filter_type");
        if (type != null && !type.equals("resources") && !type.equals("all")) {
            list.removeIf(i -> !type.equals(str(i.getAsJsonObject("attributes"), "content_type")));
        }
        // the questions the viewer answered or dismissed (their held responses) are left out
        list.removeIf(i -> st.responses.stream().anyMatch(a -> v.equals(str(a, "profile_id")) && str(i, "id").equals(str(a.getAsJsonObject("response"), "question_id"))));
        return st.feedPage(list, r, v);
    }
}
