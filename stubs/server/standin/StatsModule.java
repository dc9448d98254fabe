/*
 * Part of the stand-in backend (see StandInServer): auto-bookkeeping guide config, note-search goods (statsauto area of the app).
 * /manage/config answers the online config entries a product asks for (manage_config.json beside this file; addresses
 * starting with "/" are on the stand-in). The guide videos are one placeholder clip (guide_video.mp4: an MP4 without
 * tracks). The note search's recommended goods are the store's /hdk/searchV2 and /hdk/itemlistV2 (StoreModule).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import standin.StandInServer.Raw;
import standin.StandInServer.Refused;

public class StatsModule {
    private static final String CONFIG_FILE = "stubs/server/standin/manage_config.json";
    private static final String VIDEO_FILE = "stubs/server/standin/guide_video.mp4";
    private final Backend backend;
    /** Per product id: config key -> value. */
    private final JsonObject config;

    StatsModule(Backend backend) {
        this.backend = backend;
        try {
            config = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(CONFIG_FILE)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(StandInServer s) {
        // AutoViewModel.requestGuideVideo: keys=video_auto_note, product_id=2; reads data.<key> (a JSON object).
        s.on("/manage/config", call -> {
            String product = call.require("product_id");
            if (!config.has(product)) throw new Refused(404, "没有该产品的配置");
            JsonObject entries = config.getAsJsonObject(product);
            Map<String, Object> data = new LinkedHashMap<>();
            for (String key : call.require("keys").split(",")) {
                key = key.trim();
                if (entries.has(key)) data.put(key, onThisServer(entries.get(key).deepCopy()));
            }
            return data;
        });
        s.rawPrefix("/guide/", call -> {
            String name = call.path.substring("/guide/".length());
            if (config.toString().contains("\"/guide/" + name + "\"")) {
                return new Raw(200, "video/mp4", Files.readAllBytes(Paths.get(VIDEO_FILE)));
            }
            return new Raw(404, "text/plain", ("no video " + name).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** Addresses of the config that start with "/" point at this server. */
    private Object onThisServer(JsonElement value) {
        if (value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : value.getAsJsonObject().entrySet()) {
                JsonElement v = e.getValue();
                if (v.isJsonPrimitive() && v.getAsString().startsWith("/")) {
                    e.setValue(new JsonPrimitive(backend.url() + v.getAsString()));
                }
            }
        }
        return StandInServer.GSON.fromJson(value, Object.class);
    }
}
