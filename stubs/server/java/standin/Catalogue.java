/*
 * Part of the stand-in backend server (stubs/server): the catalogue read from the data folder
 * (catalogue.json: tasks, home tiles, icons, activities, games, announcements, versions, exchange
 * amounts and rates, pages; weather.json: cities and their weather; cocos.json: the Cocos
 * version's ad plan and upgrade; img/: icons). It is read once and never changed.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

final class Catalogue {
    final File dir;
    final JsonObject main;
    final JsonObject weather;
    final JsonObject cocos;

    private Catalogue(File dir) throws IOException {
        this.dir = dir;
        main = read(new File(dir, "catalogue.json"));
        weather = read(new File(dir, "weather.json"));
        cocos = read(new File(dir, "cocos.json"));
    }

    static Catalogue load(File dir) throws IOException {
        return new Catalogue(dir);
    }

    private static JsonObject read(File f) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(f.toPath()), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    static List<JsonObject> list(JsonObject o, String name) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : o.getAsJsonArray(name)) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    static String s(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long n(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsLong();
    }

    List<JsonObject> tasks() {
        return list(main, "tasks");
    }

    /** The tasks shown in one list ("task" or "sign"). */
    List<JsonObject> tasks(String listName) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : tasks()) {
            for (JsonElement l : t.getAsJsonArray("lists")) {
                if (l.getAsString().equals(listName)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    JsonObject task(String id) {
        return find(tasks(), "id", id);
    }

    List<JsonObject> activities() {
        return list(main, "activities");
    }

    JsonObject activity(String code) {
        return find(activities(), "code", code);
    }

    List<JsonObject> versions() {
        return list(main, "versions");
    }

    List<JsonObject> cities() {
        return list(weather, "cities");
    }

    JsonObject obj(String name) {
        return main.getAsJsonObject(name);
    }

    JsonArray array(String name) {
        return main.getAsJsonArray(name);
    }

    static JsonObject find(List<JsonObject> items, String key, String value) {
        for (JsonObject o : items) {
            if (value != null && value.equals(s(o, key))) {
                return o;
            }
        }
        return null;
    }
}
