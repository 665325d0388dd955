// Stands in for the app's backend server: sign-in flows, registration, passwords, invites, sessions
// and logout, programs, channels and memberships, profiles and avatars, device tokens, question
// responses.
package stubs.backend;

import static stubs.backend.Store.arr;
import static stubs.backend.Store.obj;
import static stubs.backend.Store.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

final class AccountRoutes {
    private static final String V1 = "api/v1/";
    private static final String V2 = "api/v2/";

    private AccountRoutes() {
    }

    static void register(BackendServer s, Store st) {
        s.on("GET", V2 + "discovery", r -> obj("programs", arr(new ArrayList<>(st.programs.values())), "flows", flows()));
        s.on("GET", V1 + "authentications", r -> obj("program", r.program(), "flows", flows()));
        s.on("POST", V1 + "authentications/sessions", r -> {
            JsonObject m = st.memberByEmail(r.param("email"));
            if (m == null || !Store.has(m, "program_ids", str(r.program(), "id"))
                    || r.param("password") == null || !r.param("password").equals(str(m, "password"))) {
                throw Store.fail(422, "invalid_credentials", "wrong email or password");
            }
            return st.signIn(m, r.program(), "authenticated");
        });
        s.on("POST", V1 + "authentications/registrations", r -> {
            if (r.param("email") == null || r.param("password") == null || !"true".equals(r.param("t_and_c"))) {
                throw Store.invalid("email, password and t_and_c=true are required");
            }
            if (st.memberByEmail(r.param("email")) != null) {
                throw Store.fail(422, "taken", "email already registered");
            }
            return st.signIn(newMember(st, r.param("email"), r.param("password"), r.program()), r.program(), "registered");
        });
        s.on("GET", V1 + "authentications/password_resets", r -> {
            String token = Store.token();
            // a visitor who forgot the password has no session: the token names no member yet
            st.tokens.put(token, obj("purpose", "reset", "profile_id",
                    st.sessions.containsKey(String.valueOf(r.sessionId())) ? r.viewer() : null));
            return obj("token", token, "flows", arr(List.of(flow("password_reset",
                    "api/v1/authentications/password_resets/" + token, "email"))));
        });
        s.on("POST", V1 + "authentications/password_resets/{token}", r -> {
            JsonObject t = token(st, "reset", r.group(1));
            JsonObject m = st.memberByEmail(r.param("email"));
            if (m == null || !Store.has(m, "program_ids", str(r.program(), "id"))) {
                throw Store.notFound("member", r.param("email"));
            }
            t.addProperty("profile_id", str(m, "id"));
            st.mails.put(str(m, "email"), "sc://update_password?program=" + str(r.program(), "id") + "&token=" + r.group(1));
            return obj("status", "sent", "email", str(m, "email"));
        });
        s.on("GET", V1 + "authentications/password_resets/{token}", r -> {
            token(st, "reset", r.group(1));
            return obj("token", r.group(1), "flows",
                    arr(List.of(flow("set_password", "api/v1/authentications/passwords", "password"))));
        });
        s.on("PUT", V1 + "authentications/passwords", r -> {
            JsonObject m;
            if (r.param("token") != null) {
                m = st.member(str(token(st, "reset", r.param("token")), "profile_id"));
                st.tokens.remove(r.param("token"));
            } else {
                m = st.member(r.viewer());
                if (!String.valueOf(r.param("old_password")).equals(str(m, "password"))) {
                    throw Store.fail(422, "invalid_password", "wrong old password");
                }
            }
            if (r.param("password") == null || r.param("password").isEmpty()) {
                throw Store.invalid("password is required");
            }
            m.addProperty("password", r.param("password"));
            return st.signIn(m, r.program(), "password_changed");
        });
        s.on("PUT", V1 + "authentications/email_confirmations/redeem", r -> {
            JsonObject t = token(st, "invite", String.valueOf(r.param("token")));
            st.tokens.remove(r.param("token"));
            JsonObject program = st.program(str(t, "program_id"));
            JsonObject m = st.memberByEmail(str(t, "email"));
            return st.signIn(m != null ? m : newMember(st, str(t, "email"), null, program), program, "confirmed");
        });
        s.on("GET", V2 + "authentications/invites/validate/{token}", r -> {
            JsonObject t = token(st, "invite", r.group(1));
            return obj("program_id", str(t, "program_id"), "email", str(t, "email"), "valid", true);
        });
        s.on("POST", V2 + "invite_links", r -> {
            String token = Store.token();
            String program = str(st.program(r.param("program_id")), "id");
            st.tokens.put(token, obj("purpose", "invite", "program_id", program, "invited_by", r.viewer()));
            return obj("url", r.base().replaceFirst("^http:", "https:") + "invites/" + token, "token", token, "program_id", program);
        });
        s.on("POST", V2 + "sessions/validate", r -> {
            JsonObject m = st.member(r.viewer());
            if (r.param("password") != null && !r.param("password").equals(str(m, "password"))) {
                throw Store.fail(422, "invalid_password", "wrong password");
            }
            return obj("valid", true, "profile_id", str(m, "id"), "program_id", str(r.program(), "id"));
        });
        s.on("POST", V1 + "authorizations/onboarding", r -> {
            JsonObject m = st.member(r.viewer());
            m.add("onboarding", r.json != null ? r.json : new JsonPrimitive(new String(r.body)));
            return obj("status", "authorized", "profile_id", str(m, "id"));
        });
        s.on("DELETE", V1 + "sessions", r -> {
            r.viewer();
            if (!str(st.sessions.get(r.sessionId()), "program_id").equals(r.param("program"))) {
                throw Store.fail(422, "wrong_program", "the session is not of program " + r.param("program"));
            }
            st.sessions.remove(r.sessionId());
            return obj("status", "logged_out");
        });
        s.on("GET", V2 + "programs/?", r -> {
            List<JsonElement> list = new ArrayList<>();
            JsonObject m = st.memberByEmail(r.param("email"));
            List<String> slugs = List.of(String.valueOf(r.param("org_slugs")).split(","));
            for (JsonObject p : st.programs.values()) {
                if (r.param("email") != null ? m != null && Store.has(m, "program_ids", str(p, "id"))
                        : r.param("org_slugs") == null || slugs.contains(str(p, "key"))) {
                    list.add(p);
                }
            }
            return obj("programs", arr(list));
        });
        s.on("GET", V2 + "programs/{id}", r -> obj("programs", arr(List.of(st.program(r.group(1))))));
        s.on("GET", V1 + "program_memberships/current", r -> memberships(membership(st, st.member(r.viewer()), r.program())));
        s.on("PUT", V1 + "program_memberships/{id}", r -> {
            JsonObject m = st.member(r.viewer());
            String[] ids = r.group(1).split("-");
            if (ids.length != 2 || !ids[1].equals(str(m, "id"))) {
                throw Store.notFound("program membership", r.group(1));
            }
            for (JsonElement e : r.jsonObject().getAsJsonArray("program_memberships")) {
                JsonElement warning = e.getAsJsonObject().get("private_profile_warning");
                if (warning != null) {
                    m.add("private_profile_warning", warning);
                }
            }
            return memberships(membership(st, m, st.program(ids[0])));
        });
        s.on("POST", V2 + "profiles/{id}/program_memberships", r -> {
            JsonObject m = st.member(r.group(1));
            List<JsonElement> list = new ArrayList<>();
            for (JsonObject p : st.programs.values()) {
                if (Store.has(m, "program_ids", str(p, "id")) || "all".equals(r.param("filter_type"))) {
                    list.add(membership(st, m, p));
                }
            }
            return obj("program_memberships", arr(list));
        });
        s.on("PUT", V1 + "program_memberships/{program}/content_channels/{channel}", r -> {
            JsonObject m = st.member(r.viewer());
            String channel = str(st.channel(r.group(2)), "id");
            followed(m).remove(new JsonPrimitive(channel));
            if (!"false".equals(r.param("following"))) {
                followed(m).add(channel);
            }
            return memberships(membership(st, m, st.program(r.group(1))));
        });
        s.on("GET", V2 + "content_channels", r -> channels(st, r, null));
        s.on("GET", V2 + "content_channels/{id}", r -> channels(st, r, str(st.channel(r.group(1)), "id")));
        s.on("GET", V2 + "profiles/{id}", r -> {
            r.viewer();
            return profiles(st, st.member(r.group(1)));
        });
        s.on("PUT", V2 + "profiles/{id}", r -> updateProfile(st, r));
        s.on("*", V2 + "profiles/{id}/avatar", r -> {
            JsonObject m = self(st, r);
            if (!r.files.containsKey("avatar")) {
                throw Store.invalid("no avatar part");
            }
            String key = "avatars/" + str(m, "id") + "-" + r.fileNames.get("avatar");
            st.files.put(key, r.files.get("avatar"));
            m.add("avatar", obj("url", r.base() + "uploads/" + key));
            return profiles(st, m);
        });
        s.on("POST", V1 + "device_tokens", r -> {
            st.deviceTokens.put(r.param("token"), r.viewer());
            return obj("token", r.param("token"), "profile_id", r.viewer(), "platform", r.param("platform"));
        });
        s.on("DELETE", V1 + "device_tokens/{token}", r -> {
            if (st.deviceTokens.remove(r.group(1)) == null) {
                throw Store.notFound("device token", r.group(1));
            }
            return obj("token", r.group(1), "status", "deleted");
        });
        s.on("POST", V1 + "responses", r -> {
            JsonObject answer = r.jsonObject().deepCopy();
            answer.addProperty("id", st.nextId());
            answer.addProperty("profile_id", r.viewer());
            st.responses.add(answer);
            return answer;
        });
    }

    private static JsonObject token(Store st, String purpose, String token) {
        JsonObject t = st.tokens.get(token);
        if (t == null || !purpose.equals(str(t, "purpose"))) {
            throw Store.notFound(purpose + " token", token);
        }
        return t;
    }

    private static JsonObject newMember(Store st, String email, String password, JsonObject program) {
        JsonObject m = obj("id", st.nextId(), "email", email, "password", password, "display_name",
                email.replaceFirst("@.*", ""), "role", "member", "private_profile", false,
                "program_ids", arr(List.of(program.get("id"))));
        st.members.put(str(m, "id"), m);
        return m;
    }

    private static JsonElement flows() {
        JsonObject login = flow("login", "api/v1/authentications/sessions", "email", "password");
        login.getAsJsonArray("buttons").add(obj("type", "navigation", "button_text", "Register", "destination_code", "register"));
        login.getAsJsonArray("buttons").add(obj("type", "navigation", "button_text", "Forgot password?", "destination_code", "password_reset"));
        return arr(List.of(login, flow("register", "api/v1/authentications/registrations", "email", "password", "t_and_c")));
    }

    private static JsonObject flow(String stage, String endpoint, String... fields) {
        List<JsonElement> inputs = new ArrayList<>();
        for (String f : fields) {
            inputs.add(obj("field_name", f, "help_text", f.replace('_', ' '), "type", f));
        }
        JsonObject submit = obj("type", "submission", "button_text", "Continue", "endpoint", endpoint);
        return obj("stage", stage, "code", stage, "inputs", arr(inputs), "pills", new JsonArray(), "buttons", arr(List.of(submit)));
    }

    private static JsonArray followed(JsonObject m) {
        if (!m.has("followed_channel_ids")) {
            m.add("followed_channel_ids", new JsonArray());
        }
        return m.getAsJsonArray("followed_channel_ids");
    }

    private static JsonObject memberships(JsonObject ms) {
        return obj("program_memberships", arr(List.of(ms)), "current_program_membership", ms);
    }

    private static JsonObject membership(Store st, JsonObject m, JsonObject p) {
        List<JsonElement> ids = new ArrayList<>();
        for (JsonElement c : followed(m)) {
            if (str(p, "id").equals(str(st.channels.get(c.getAsString()), "program_id"))) {
                ids.add(c);
            }
        }
        boolean joined = Store.has(m, "program_ids", str(p, "id"));
        return obj("id", str(p, "id") + "-" + str(m, "id"), "program_id", str(p, "id"), "profile_id", str(m, "id"),
                "status", joined ? "joined" : "not_joined", "role", str(m, "role"), "private_profile_warning",
                m.has("private_profile_warning") && m.get("private_profile_warning").getAsBoolean(),
                "content_channel_ids", arr(ids));
    }

    private static JsonObject channels(Store st, Req r, String only) {
        JsonObject m = st.member(r.viewer());
        String program = str(r.program(), "id");
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject c : st.channels.values()) {
            String id = str(c, "id");
            if (program.equals(str(c, "program_id")) && (only == null || only.equals(id))) {
                JsonObject out = c.deepCopy();
                out.addProperty("is_following_channel", followed(m).contains(new JsonPrimitive(id)));
                out.addProperty("follower_count", st.members.values().stream()
                        .filter(x -> followed(x).contains(new JsonPrimitive(id))).count());
                list.add(out);
            }
        }
        return obj("content_channels", arr(list));
    }

    private static JsonObject profiles(Store st, JsonObject m) {
        return obj("profiles", arr(List.of(st.profile(m))));
    }

    private static JsonObject self(Store st, Req r) {
        JsonObject m = st.member(r.group(1));
        if (!str(m, "id").equals(r.viewer())) {
            throw Store.fail(403, "forbidden", "not your profile");
        }
        return m;
    }

    private static JsonObject updateProfile(Store st, Req r) {
        JsonObject m = self(st, r);
        JsonObject in = r.jsonObject();
        for (String k : List.of("first_name", "last_name", "email", "phone_number", "job_title", "display_name",
                "postal_code", "private_profile")) {
            if (in.has(k)) {
                m.add(k, in.get(k));
            }
        }
        for (String k : List.of("start_date", "birthdate")) {
            String v = in.has(k) ? in.get(k).getAsString() : null;
            if (v != null) {
                m.addProperty(k, v.isEmpty() ? null : Instant.ofEpochSecond(Long.parseLong(v)).toString());
            }
        }
        if (in.has("avatar_url")) {
            String url = in.get("avatar_url").getAsString();
            m.add("avatar", url.isEmpty() ? null : obj("url", url));
        }
        return profiles(st, m);
    }
}
